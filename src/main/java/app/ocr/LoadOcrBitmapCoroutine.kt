/*
 * Turns the fragment's image file into a bitmap stored on the fragment, then switches to the main
 * dispatcher to run text recognition with the given loading dialog. The bitmap is built on
 * whatever dispatcher the calling coroutine uses.
 */
package app.ocr

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOcrBitmapCoroutine(
    private val fragment: OcrFragment, private val loadingDialog: DialogeModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null image file or a null result from makeBitmaps leaves bitmap null, and recognition is
     * then skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        //Made the bitmap
        fragment.bitmap = fragment.imageFile?.let { file ->
            ImageToPdfFunctions.makeBitmaps(fragment.requireContext(), file)
        }
        // Check if bitmap was successfully created
        if (fragment.bitmap != null && fragment.bitmap?.isRecycled == false) {
            withContext(Dispatchers.Main) {
                // Perform the OCR process
                fragment.recognizeText(loadingDialog)
            }
        }
    }
}
