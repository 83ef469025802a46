/*
 * Drives a feedback screen where the user toggles problem categories, attaches screenshots and
 * submits. onCreate hands this fragment to a separate listener object for each option view, and
 * onCreateView registers the image picker, hooks the back button and logs a screen event.
 * Screenshot Uris are kept in imageUris and shown by a horizontal adapter that refreshImageList
 * builds on first use. onRemove keeps imageUris and the adapter's displayUris in step, while
 * toggleFeedbackOption keeps each option view's tag, tint and selectedOptions in agreement.
 */
package com.quaverel.imagetopdfconverter.fragment.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ImagePickerResultCallback
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.FeedbackHorizontalAdapter
import com.quaverel.imagetopdfconverter.databinding.FragmentFeedbackBinding
import com.quaverel.imagetopdfconverter.utils.click
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import listeners.AdsClick
import listeners.AppNotResponsiveClick
import listeners.BackClick
import listeners.CrashClick
import listeners.DontKnowClick
import listeners.FilterNotAppliedClick
import listeners.FunctionDisableClick
import listeners.PremiumNotWorkingClick
import listeners.SubmitClick
import listeners.SuggestionClick
import listeners.UploadScreenshotClick

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment(), FeedbackHorizontalAdapter.OnRemoveListener {

    lateinit var binding: FragmentFeedbackBinding

    var backPressCallback: OnBackPressedCallback? = null

    val imageUris = arrayListOf<Uri>()
    var imageAdapter: FeedbackHorizontalAdapter? = null

    lateinit var feedbackStrings: Array<String>
    /**
     * Holds the positions of options currently toggled on; toggleFeedbackOption removes a position
     * that is already present, so each position appears at most once.
     */
    var selectedOptions = ArrayList<Int>()

    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        feedbackStrings = resources.getStringArray(R.array.feedBackStrings)

        with(binding) {
            backFeedback.click(BackClick(this@FeedbackFragment))
            crash.click(CrashClick(this@FeedbackFragment))
            appNotResponsive.click(AppNotResponsiveClick(this@FeedbackFragment))
            ads.click(AdsClick(this@FeedbackFragment))
            functionDisable.click(FunctionDisableClick(this@FeedbackFragment))
            filterNotApplied.click(FilterNotAppliedClick(this@FeedbackFragment))
            premiumNotWorking.click(PremiumNotWorkingClick(this@FeedbackFragment))
            dontKnowUse.click(DontKnowClick(this@FeedbackFragment))
            suggestion.click(SuggestionClick(this@FeedbackFragment))
            uploadScreenShotClick.click(UploadScreenshotClick(this@FeedbackFragment))
            submitBtn.click(SubmitClick(this@FeedbackFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // registerForActivityResult must be called before the fragment reaches STARTED, so it is
        // done here rather than on a click; the callback receives this fragment.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultCallback(this))

        try {
            // Enabled from construction; it pops only while the feedback destination is current,
            // so a callback left registered cannot pop some other screen.
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.feedbackFragment) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }

            // Registered against the activity as lifecycle owner, so it would outlive this
            // fragment unless onDestroy disables and removes it.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback!!)
        } catch (e: Exception) {

        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.logEvent("feedbackfragment")

        return binding.root
    }

    /**
     * Disabling before removal stops the callback from handling a back press that is already being
     * dispatched.
     */
    override fun onDestroy() {
        backPressCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        super.onDestroy()
    }

    fun refreshImageList() {
        // The first call finds no adapter, creates one over imageUris and attaches it to the
        // RecyclerView; later calls only pass the current list to updateList.
        imageAdapter?.apply {
            updateList(imageUris)
        } ?: run {
            imageAdapter = FeedbackHorizontalAdapter(requireContext(), imageUris, this@FeedbackFragment)
            binding.uploadScreenShot.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = imageAdapter
            }
        }
    }

    fun toggleFeedbackOption(view: TextView, position: Int) {

        // The tag stores the checked state; any tag other than "Unchecked", null included, is
        // treated as checked and turns back to Unchecked with the silver tint.
        if (view.tag == "Unchecked") {
            view.apply {
                tag = "Checked"
                backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.cinnabar)
            }
        } else {
            view.apply {
                tag = "Unchecked"
                backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.silver)
            }
        }
        // Both branches give a plain toggle: tapping position 2 twice goes from [] to [2] and back
        // to []; remove here removes the value 2, not the element at index 2.
        if (selectedOptions.isNotEmpty()) {
            if (selectedOptions.contains(position)) {
                selectedOptions.remove(position)
            } else {
                selectedOptions.add(position)
            }
        } else {
            selectedOptions.add(position)
        }
    }

    override fun onRemove(position: Int) {
        // Ignores stale or bad positions: with three images, position 3 or -1 changes nothing.
        if (position < imageUris.size && position >= DEFAULT_POSITION) {
            imageUris.removeAt(position)

            imageAdapter?.let { adapter ->
                if (position >= DEFAULT_POSITION && position < adapter.displayUris.size) {
                    adapter.displayUris.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    companion object {
        /**
         * The lowest valid list position, used as the lower bound in onRemove.
         */
        const val DEFAULT_POSITION = 0
    }

}
