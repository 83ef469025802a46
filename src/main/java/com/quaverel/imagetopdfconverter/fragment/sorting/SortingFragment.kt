/*
 * Shows the images of the current editing session in a list, in sort mode when the "forSorting"
 * argument is true and in delete mode otherwise. onCreate copies EditingFragment's static image
 * and history lists on an IO coroutine. On the main thread it then runs getList, sets the heading
 * and calls setupAdapter, which builds the adapter and drag helper and, in sort mode only, a
 * first-run hint and a scroll listener. The plus button opens gallery and camera options that
 * navigate away with a fromSorting flag. onResume consumes the shared pendingRefresh flag to
 * collapse those options and reload the data.
 */
package com.quaverel.imagetopdfconverter.fragment.sorting

import com.quaverel.imagetopdfconverter.utils.click
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.SortingRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.databinding.FragmentSortingFragmentBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.utils.ItemMoveCallback
import app.listeners.DragStartListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.WholeProjectModel
import app.model.UndoModel
import la.addNewData
import la.CameraPickAction
import la.GalleryPickAction
import la.getList
import la.PlusButtonAction
import la.RefreshAction
import la.ScrollChangeListener

class SortingFragment : Hilt_SortingFragment(), DragStartListener,
    SortingRecyclerViewAdapter.AdapterListener {


    lateinit var binding: FragmentSortingFragmentBinding

    var optionsVisible = false
    var touchHelper: ItemTouchHelper? = null
    var backPressCallback: MyBackPress? = null
    lateinit var sortingAdapter: SortingRecyclerViewAdapter

    val selectedImages: ArrayList<UndoModel> = ArrayList()
    val selectedIds: ArrayList<UndoModel> = ArrayList()
    val imageList: ArrayList<WholeProjectModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copy the editing state in the background, then build the list on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            imageList.addAll(EditingFragment.imagesList)
            selectedImages.clear()
            selectedImages.addAll(EditingFragment.undoHistories)
            selectedIds.clear()
            selectedIds.addAll(EditingFragment.redoHistories)

            // getList wires the done, back and hint clicks on Main before the adapter is built.
            withContext(Dispatchers.Main) { getList() }
            withContext(Dispatchers.Main) {
                // A missing key or a null arguments bundle counts as false, because null == true
                // is false. The fragment then opens in delete mode, with the delete heading and
                // setupAdapter(..., false).
                if (arguments?.getBoolean("forSorting", false) == true) {
                    binding.apply {
                        heading.text = this@SortingFragment.getString(R.string.sort)
                    }
                    setupAdapter(this@SortingFragment, imageList, true)
                } else {
                    binding.apply {
                        heading.text = this@SortingFragment.getString(R.string.delete)
                    }
                    setupAdapter(this@SortingFragment, imageList, false)
                }
                binding.touchAbleView.click(RefreshAction(this@SortingFragment))
                // Only sort mode wires the plus, gallery and camera buttons. Delete mode hides
                // crossPlusView, so those three handlers are never set.
                if (arguments?.getBoolean("forSorting", false) == true) {
                    binding.apply {
                        openClose.click(PlusButtonAction(this@SortingFragment))
                        gallery.click(GalleryPickAction(this@SortingFragment))
                        camera.click(CameraPickAction(this@SortingFragment))
                    }
                } else {
                    binding.apply {
                        crossPlusView.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * pendingRefresh lives in the companion object, so it is shared by every instance and outlives
     * any single fragment. onResume reads it and clears it.
     */
    companion object {
        var pendingRefresh = false

        @JvmStatic
        fun setupAdapter(
            fragment: SortingFragment,
            imgList: MutableList<WholeProjectModel>,
            isForSorting: Boolean
        ) {
            // Access mainActivity through the Fragment instance
            val mainActivity = fragment.activity

            // With no activity attached, no adapter or touch helper is built, and touchHelper
            // stays null, so onStartDrag ignores drag requests.
            if (mainActivity != null) {
                fragment.sortingAdapter = SortingRecyclerViewAdapter(
                    imgList,
                    fragment,
                    fragment,
                    mainActivity,
                    isForSorting,
                    fragment.selectedImages,
                    fragment.selectedIds
                )

                // The touch helper wraps the adapter in an ItemMoveCallback and is attached to the
                // list. It is kept in touchHelper because onStartDrag starts drags through it.
                val callback = ItemMoveCallback(fragment.sortingAdapter)
                fragment.touchHelper = ItemTouchHelper(callback).also {
                    it.attachToRecyclerView(fragment.binding.sortingRecyclerView)
                }

                fragment.binding.sortingRecyclerView.adapter = fragment.sortingAdapter
            }

            // Delete mode stops here, so it gets neither the hint nor the scroll listener.
            if (fragment.arguments?.getBoolean("forSorting", false) != true) {
                return
            }
            // The hint shows while the "tot" key in the "Wps" preferences is false, which is also
            // its value when the key was never written. With three images, for example, the hint
            // shows image 0. With an empty list the hint shows without an image.
            val sharedPref = fragment.requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
            val test= sharedPref.getBoolean("tot",false)
            if (!test) {

                fragment.binding.totClick.visibility = View.VISIBLE
                fragment.binding.totImg.visibility = View.VISIBLE
                fragment.binding.totHeading.visibility = View.VISIBLE
                fragment.binding.totIcon.visibility = View.VISIBLE

                fragment.binding.totImg.clipToOutline = true

                if (imgList.isNotEmpty()) {
                    Glide
                        .with(fragment.requireContext())
                        .load(imgList[0].filePath)
                        .into(fragment.binding.totImg)
                }
            } else {
                fragment.binding.totClick.visibility = View.GONE
                fragment.binding.totImg.visibility = View.GONE
                fragment.binding.totHeading.visibility = View.GONE
                fragment.binding.totIcon.visibility = View.GONE
            }

            // The scroll listener receives the same list instance that the adapter shows.
            fragment.binding.sortingRecyclerView.setOnScrollChangeListener(
                ScrollChangeListener(fragment, imgList)
            )
        }

    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // The helper is null until setupAdapter has run, in which case a drag request is ignored;
        // UninitializedPropertyAccessException thrown from startDrag is swallowed.
        try {
            touchHelper?.apply {
                Log.i("dsfdsafsafsa", "requestDrag: ")
                startDrag(viewHolder!!)
            }
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (requireActivity() as MainActivity).logEvent("signaturefragment")
        // Uses the same registration as SignatureFragment. The old callback is removed first, so
        // only one MyBackPress from this fragment is live, and the activity is its lifecycle
        // owner. Exceptions are ignored.
        try {
            backPressCallback?.remove()
            backPressCallback = MyBackPress(this)
            backPressCallback?.let { callback ->
                requireActivity().onBackPressedDispatcher.addCallback(
                    requireActivity(),
                    callback
                )
            }
        } catch (e: Exception) {

        }


        return binding.root


    }


    override fun onDestroy() {
        // The callback is disabled and then removed, so no later back press reaches it once this
        // fragment is destroyed.
        backPressCallback?.isEnabled = false
        backPressCallback?.remove()
        super.onDestroy()
    }

    fun navigateToSource(source: String) {

        // Only "gallery" selects the gallery. Any other string, such as "camera", goes to the
        // camera.
        if (source == "gallery") {
            navigateToGalleryFragment()
        } else {
            navigateToCameraFragment()
        }

    }

    fun resetOptions() {
        // Does nothing while the options are closed. When open, camera and gallery become
        // INVISIBLE and keep their layout space, while touchAbleView goes GONE. The animation's
        // frame range is pinned to 0..0 and resumed, so it shows its first frame.
        if (optionsVisible) {
            optionsVisible = false
            binding.apply {
                camera.visibility = View.INVISIBLE
                touchAbleView.visibility = View.GONE
                gallery.visibility = View.INVISIBLE
                animation.apply {
                    setMinAndMaxFrame(0, 0)
                    resumeAnimation()
                }
            }
        }
    }

    private fun navigateToGalleryFragment() {
        // The destination check turns a repeated tap after navigation has started into a no-op.
        // Without it, navigating with an action that does not start at the current destination
        // would throw IllegalArgumentException. The bundle carries fromSorting = true.
        if (findNavController().currentDestination?.id == R.id.sortingFragment) {
            val bundle = Bundle().apply {
                putBoolean("fromSorting", true)
            }
            findNavController().navigate(
                R.id.action_sortingFragment_to_galleryFragment,
                bundle
            )
        }
    }

    private fun navigateToCameraFragment() {
        // Uses the same destination guard and fromSorting flag as the gallery route.
        if (findNavController().currentDestination?.id == R.id.sortingFragment) {
            val bundle = Bundle().apply { putBoolean("fromSorting", true) }
            findNavController().navigate(
                R.id.action_sortingFragment_to_cameraFragment,
                bundle
            )
        }
    }


    override fun onResume() {

        // The flag is cleared before the work, so each time it is set triggers exactly one
        // refresh. The options are collapsed on the main thread, and addNewData then runs on an IO
        // coroutine.
        if (pendingRefresh) {
            pendingRefresh = false
            resetOptions()
            CoroutineScope(Dispatchers.IO).launch { addNewData() }
        }
        super.onResume()

    }

}
