/*
 * Reports a failed PDF delete by showing the error toast over home's root view, then dismisses the
 * given progress dialog.
 */
package app.home

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class DeleteErrorCoroutine(
    private val home : Home,
    private val dialog: DialogeModel,
) {
    suspend fun invoke() {
        ImageToPdfFunctions.showToast(
            home,
            home.getString(R.string.errorwhiledeletingpdf),
            home.binding.root,
            false
        )
        // Nothing here switches dispatcher, so the caller must already run on the main thread.
        dialog.dialog?.dismiss()
    }
}
