/*
 * Shows text recognized from one project image chosen by the "currentPosition" argument.
 * onCreateView finds that image's file in the shared EditingFragment.imagesList, using the crop
 * path when it has one. If the file is missing, it shows a snackbar and pops back; otherwise it
 * shows a progress dialog and starts LoadOcrBitmapCoroutine on the IO dispatcher. recognizeText
 * runs ML Kit Latin recognition on the bitmap field and routes the outcome to
 * RecognizedTextListener or OcrCallback. View setup runs once per instance, the back callback is
 * replaced on each onCreateView, and onDestroy releases the callback and the bitmap.
 */
package com.quaverel.imagetopdfconverter.fragment.ocr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.callbacks.OcrCallback
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentOcrBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.DialogeModel
import app.model.WholeProjectModel
import app.ocr.CopyTextAction
import app.ocr.LoadOcrBitmapCoroutine
import app.ocr.PopBackStackAction
import app.ocr.RecognizedTextListener
import app.ocr.ShareTextAction
import app.ocr.ShowDialogAction
import app.ui.DebouncedClickListener

class OcrFragment : Fragment() {
    /**
     * Keeps the latest callback so onCreateView can remove the previous one and onDestroy can
     * disable and remove it.
     */
    private var backPressCallback: BackPressCallback? = null
    @JvmField var binding:FragmentOcrBinding? = null
    var loadingDialog: DialogeModel? = null
    var imageFile: File? = null

    /**
     * This class never assigns it; recognizeText does nothing while it is null, and onDestroy
     * recycles it.
     */
    var bitmap: Bitmap? =null

    companion object{
        const val ZERO = 0
    }

    // Builds an input image from the fragment's bitmap and runs text recognition on it.
    fun recognizeText(
        loadingDialog: DialogeModel?,
    ) {
        val fragment = this
        val bitmap = fragment.bitmap
        // Rotation 0 means the bitmap is recognized exactly as stored, with no rotation applied.
        val image: InputImage? = if (bitmap != null) InputImage.fromBitmap(bitmap, 0) else null
        val recognizer = TextRecognizerImpl(TextRecognizerOptions.DEFAULT_OPTIONS)
        // With a null bitmap no task is started, so neither listener runs and the passed loading
        // dialog is left as it is.
        if (image != null) {
            val successListener = RecognizedTextListener(loadingDialog, fragment)
            // The success listener runs on the main-thread executor, while the failure callback
            // is added without an explicit executor.
            recognizer.process(image)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
                .addOnFailureListener(OcrCallback(loadingDialog, fragment))
        }
    }

    /**
     * The callback is created enabled; it acts only while taps are allowed and clears that flag,
     * so back presses before postDelayedAction allows taps again do nothing here.
     */
    private class BackPressCallback(private val fragment: OcrFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // isTapAllowed is a shared flag on MainActivity; clearing it before postDelayedAction
            // turns further presses during the delay into no-ops.
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed=  false
                fragment.activity?.let { (it as MainActivity).postDelayedAction() }
                // Popping only while this fragment is the current destination keeps a late press
                // from closing a different screen.
                if (fragment.findNavController().currentDestination?.id == R.id.ocrFragment) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view re-creation, so on return from the back stack the old root is
        // returned without reloading the image or rebinding listeners.
        if (binding==null) {


            binding = FragmentOcrBinding.inflate(layoutInflater)

            loadingDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)

            // A missing argument yields 0, the first image. An out-of-range position, such as 5
            // with 3 images, leaves imageFile null.
            arguments?.getInt("currentPosition", ZERO)?.let {
                if (it < EditingFragment.imagesList.size && it >= 0) {
                    (EditingFragment.imagesList[it] as WholeProjectModel).apply {
                        // An empty cropFilePath means the image has no crop, so File(filePath) is
                        // used; otherwise the cropped file is read.
                        imageFile =
                            if (cropFilePath.isEmpty()) {
                                File(filePath)
                            } else File(
                                cropFilePath
                            )
                    }
                }

                // Only a non-null file that is missing counts as not found; a null imageFile still
                // goes to the loading branch.
                if (imageFile != null && !imageFile!!.exists()) {
                    binding?.apply {
                        root.let { view ->
                            ImageToPdfFunctions.showSnackbar(
                                view,
                                getString(R.string.imagenotfound),
                                true
                            )
                        }
                    }
                    if (findNavController().currentDestination?.id == R.id.ocrFragment) findNavController().popBackStack()
                } else {
                    // This dialog is separate from the loadingDialog field; it is shown before the
                    // coroutine starts and is passed to it with the fragment.
                    val progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
                    progressDialog.dialog?.show()
                    CoroutineScope(Dispatchers.IO).launch(block = LoadOcrBitmapCoroutine(this, progressDialog))
                }
            }


            // Each button ignores repeat taps within 500 ms of the last accepted one.
            binding?.backBtn?.setOnClickListener(DebouncedClickListener(500L,PopBackStackAction(this)))

            binding?.retake?.setOnClickListener(DebouncedClickListener(500L,ShowDialogAction(this)))

            binding?.copy?.setOnClickListener(DebouncedClickListener(500L,CopyTextAction(this)))

            binding?.share?.setOnClickListener(DebouncedClickListener(500L,ShareTextAction(this)))
        }

        // A new back-press callback is added on every onCreateView after the previous one is
        // removed; the latest one is kept in backPressCallback for removal in onDestroy.
        try {
            backPressCallback?.remove()
            backPressCallback=BackPressCallback(this)
            // The activity is the lifecycle owner here, so the callback outlives this view until
            // it is removed. If the fragment is detached, requireActivity throws, the exception is
            // swallowed, and no callback is added.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback!!)
        } catch (_: Exception) {
        }

        activity?.let {
            (it as MainActivity).logEvent("ocrfragment")
        }

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        // The null and isRecycled checks make sure recycle is called only on a live bitmap.
        if (bitmap != null && !bitmap!!.isRecycled) {
           bitmap?.recycle()
        }
    }

}
