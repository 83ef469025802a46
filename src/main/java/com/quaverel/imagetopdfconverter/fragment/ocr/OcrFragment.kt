package com.quaverel.imagetopdfconverter.fragment.ocr

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.a1_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.callbacks.OcrCallback
import cc.k0_2
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentOcrBinding
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import e2.h_2
import e3.u3_2
import mlkit.g_2
import mlkit.i_2
import mlkit.r_2
import h6.a
import i3.f0_2
import i3.j_2
import i3.l_2
import i3.m_2
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.model.DialogModel
import app.model.WholeProjectModel
import app.ocr.CopyTextAction
import app.ocr.LoadOcrBitmapCoroutine
import app.ocr.PopBackStackAction
import app.ocr.ShareTextAction
import app.ocr.ShowDialogAction
import s1.c_2
import app.ui.DebouncedClickListener
import w2.y_2
import x2.d8_2
import x2.i8_2
import x2.k8_2
import x2.l5_2
import x2.p5_2
import x2.q5_2
import x2.r5_2
import x2.w5_2
import x2.x5_2
import y.u_2
import app.encoding.eb_2

class OcrFragment : Fragment() {
    private var backPressCallback: BackPressCallback? = null
    private var binding:FragmentOcrBinding? = null
    private var loadingDialog: DialogModel? = null
    private var imageFile: File? = null

    var bitmap: Bitmap? =null

    companion object{
        const val ZERO = 0

        // Builds an input image from the fragment's bitmap and runs text recognition on it.
        fun recognizeText(
            fragment: OcrFragment,
            loadingDialog: DialogModel?,
        ) {
            val bitmap = fragment.bitmap
            val image: a?
            if (bitmap != null) {
                val startTime = SystemClock.elapsedRealtime()
                image = a(bitmap)
                val height = bitmap.height
                val width = bitmap.width
                val allocationByteCount = bitmap.allocationByteCount
                val logger = synchronized(k8_2::class.java) {
                    val flags = (1 or 2).toByte()
                    // flags is always 3 here, so the missing-properties exception is never thrown;
                    // each bit stands for one required logger property.
                    if (flags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((flags.toInt() and 1) == 0) {
                            builder.append(" enableFirelog")
                        }
                        if ((flags.toInt() and 2) == 0) {
                            builder.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val loggerOptions = d8_2("vision-common", true, 1)
                    synchronized(k8_2::class.java) {
                        // The shared logger registry in k8_2.a is created lazily once, under the
                        // class lock, and reused by every later call.
                        if (k8_2.a == null) {
                            k8_2.a = y_2(1)
                        }
                        k8_2.a.b(loggerOptions) as i8_2
                    }
                }
                // This duration covers only the image wrapping above plus obtaining the logger,
                // and is reported in milliseconds.
                val duration = SystemClock.elapsedRealtime() - startTime
                val event = w5_2.INPUT_IMAGE_CONSTRUCTION
                val now = SystemClock.elapsedRealtime()
                // The image construction event is logged at most once every 30 seconds.
                if (logger.i.get(event) == null || now - (logger.i.get(event) as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                    // The timestamp is stored before the event is sent, so a second recognition
                    // within 30 seconds skips logging even if this send fails.
                    logger.i.put(event, now)
                    val imageInfo = p5_2()
                    imageInfo.c = l5_2.BITMAP
                    imageInfo.b = q5_2.BITMAP
                    // Each field is masked to a non-negative value, clearing the sign bit, so a
                    // negative count is recorded as a large positive one rather than below zero.
                    imageInfo.d = allocationByteCount and 0x7fffffff
                    imageInfo.f = height and 0x7fffffff
                    imageInfo.e = width and 0x7fffffff
                    imageInfo.a = duration and 0x7fffffffffffffffL
                    imageInfo.g = 0 and 0x7fffffff
                    val imageDetails = r5_2(imageInfo)
                    val eventDetails = x5_2()
                    eventDetails.o = imageDetails
                    val eventWrapper = u_2(eventDetails)
                    val appVersion = if (logger.e.n()) logger.e.j() as String else h_2.c.a(logger.g)
                    g_2.b
                    r_2.INSTANCE.execute(c_2(logger, eventWrapper, appVersion))
                }
            } else {
                image = null
            }

            val recognizerOptions = l6.a.c
            val recognizerFactory = i_2.c().a(k6.g_2::class.java)
            val recognizerModel = recognizerFactory.a.b(recognizerOptions) as k6.a
            val executorSelector = recognizerFactory.b
            val optionsExecutor = recognizerOptions.b
            // An executor given in the recognizer options takes precedence; otherwise the
            // factory's default executor is used.
            val executor = if (optionsExecutor == null) executorSelector.a.get() as Executor else optionsExecutor
            val languageInfo = eb_2.a(recognizerOptions.a())
            val recognizer = TextRecognizerImpl(recognizerModel, executor, languageInfo, recognizerOptions)
            // With no bitmap nothing is recognized and no listener is attached, so the loading
            // dialog passed in is left untouched here.
            if (image != null) {
                // Holding the recognizer's lock makes the closed check and the task submission one
                // step, so a close cannot slip in between them.
                val task: j_2 = synchronized(recognizer) {
                    if (recognizer.m.get()) {
                        m_2.d(b6.a("This detector is already closed!", 14))
                    } else if (image.b >= 32 && image.c >= 32) {
                        recognizer.n.a(recognizer.p, u3_2(recognizer, image, 1), recognizer.o.a)
                    } else {
                        m_2.d(b6.a("InputImage width and height should be at least 32!", 3))
                    }
                }
                val successListener = a1_2(loadingDialog, fragment)
                val taskImpl = task as f0_2
                // The success listener runs on the l_2.a executor, while the failure callback is
                // added without an explicit executor.
                taskImpl.e(l_2.a, successListener)
                taskImpl.b(OcrCallback(loadingDialog, fragment))
            }
        }
    }

    /**
     * The callback is created enabled; it acts only on the first launch and clears that flag, so
     * later back presses do nothing here.
     */
    private class BackPressCallback(private val fragment: OcrFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (MainActivity.isFirstLaunch) {
                MainActivity.isFirstLaunch=  false
                fragment.activity?.let { (it as MainActivity).postDelayedAction() }
                // Popping only while the current destination is this fragment avoids popping some
                // other screen if navigation has already moved on.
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
        // The view binding and listeners are built only once; when the view is recreated the
        // existing binding is reused and its listeners kept.
        if (binding==null) {


            binding = FragmentOcrBinding.inflate(layoutInflater)

            loadingDialog = ImageToPdfFunctions.createLoadingDialog(requireContext(), 8)

            // A missing or out-of-range position leaves imageFile null, and then the else branch
            // still starts loading the bitmap.
            arguments?.getInt("currentPosition", ZERO)?.let {
                if (it < EditingFragment.imagesList.size && it >= 0) {
                    (EditingFragment.imagesList[it] as WholeProjectModel).apply {
                        imageFile =
                            if (cropFilePath.isEmpty()) {
                                File(filePath)
                            } else File(
                                cropFilePath
                            )
                    }
                }

                if (imageFile != null && !imageFile!!.exists()) {
                    binding?.apply {
                        root.let { view ->
                            ImageToPdfFunctions.showMessage(
                                view,
                                getString(R.string.imagenotfound),
                                true
                            )
                        }
                    }
                    // After a missing file is reported, the fragment leaves itself, guarded the
                    // same way as the back-press handler.
                    if (findNavController().currentDestination?.id == R.id.ocrFragment) findNavController().popBackStack()
                } else {
                    val progressDialog = ImageToPdfFunctions.createLoadingDialog(requireContext(), 8)
                    progressDialog.dialog?.show()
                    c6.a.k(c7.a.b(k0_2.b), null, LoadOcrBitmapCoroutine(this, progressDialog, null), 3)
                }
            }


            // Each button ignores repeat taps that arrive within 500 ms of the previous one.
            binding?.backBtn?.setOnClickListener(DebouncedClickListener(500L,PopBackStackAction(this)))

            binding?.retake?.setOnClickListener(DebouncedClickListener(500L,ShowDialogAction(this)))

            binding?.copy?.setOnClickListener(DebouncedClickListener(500L,CopyTextAction(this)))

            binding?.share?.setOnClickListener(DebouncedClickListener(500L,ShareTextAction(this)))
        }

        // A new back-press callback is added on every onCreateView; only the latest one is kept in
        // backPressCallback for removal in onDestroy.
        try {
            backPressCallback=BackPressCallback(this)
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
        // The bitmap is recycled only once and only if still live; after this it must not be drawn
        // or passed to recognition.
        if (bitmap != null && !bitmap!!.isRecycled) {
           bitmap?.recycle()
        }
    }

}
