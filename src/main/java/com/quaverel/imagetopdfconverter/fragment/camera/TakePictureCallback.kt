/*
 * Handles CameraX's result for a single capture written to file. On error, it shows a snackbar on
 * the main thread and hides the progress indicator. On success, on an IO coroutine it decodes the
 * file, rotates it by its EXIF data, saves it as a new image, adds that image to AppState.images
 * and deletes the temporary file. It then switches to the main thread to show the newest image and
 * the image count on the fragment.
 */
package com.quaverel.imagetopdfconverter.fragment.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import app.settings.AppState
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TakePictureCallback(
    val fragment: CameraFragment,
    val file: File
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        CoroutineScope(Dispatchers.Main).launch {
            // The snackbar needs a visible, attached fragment, but the progress indicator is
            // hidden either way.
            if (fragment.isVisible && !fragment.isDetached) {
                ImageToPdfFunctions.showSnackbar(
                    fragment.binding.root,
                    fragment.getString(R.string.errorcapturingimages), true
                )
            }

            fragment.binding.camProgress.visibility = View.INVISIBLE
        }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // If the fragment has no context, it returns before any work: the temporary file is kept
        // and the progress indicator stays visible.
        val appContext = fragment.context?.applicationContext ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // If decoding or rotating returns null, nothing is added and the temporary file is
            // kept, but the main-thread block below still runs.
            ImageToPdfFunctions.makeBitmaps(appContext, file)?.let { bitmap1 ->
                ImageToPdfFunctions.rotateBitmapByExif(file.absolutePath, bitmap1)?.let { correctedBitmap ->
                    val savedFile = ImageToPdfFunctions.saveBitmap(
                        appContext,
                        correctedBitmap,
                        ImageToPdfFunctions.getTimestamp(),
                        "galleryCamera",
                        ""
                    )
                    // The bitmap is recycled once it has been written out, so it is not used after
                    // this point.
                    if (!correctedBitmap.isRecycled) correctedBitmap.recycle()

                    savedFile?.let { AppState.images.add(it) }
                    if (file.exists()) file.delete()
                }

            }

            withContext(Dispatchers.Main){
                val images= AppState.images
                // Updates the thumbnail and counter only while the fragment still has a view; for
                // example, after a third successful capture the counter reads "3".
                if (images.isNotEmpty() && fragment.isAdded && fragment.view != null){
                    Glide.with(fragment.requireContext())
                        .load(images.last())
                        .thumbnail(0.5f)
                        .into(fragment.binding.imageHolder)
                    fragment.binding.imageHolderText.visibility= View.VISIBLE
                    fragment.binding.imageHolder.visibility= View.VISIBLE
                    fragment.binding.imageHolderText.text = images.size.toString()
                    fragment.binding.camProgress.visibility = View.INVISIBLE
                }
            }
        }
    }

}
