/*
 * Loads the current document's images through addDataToImagesList in the caller's context, then on
 * the main thread dismisses the progress dialog and opens the editing screen in edit mode.
 */
package app.pdfview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveToEditCoroutine(fragment: PdfViewFragment, model: DialogeModel){
    // Skipped when documentId is null.
    fragment.documentId?.let { ImageToPdfFunctions.addDataToImagesList(fragment.correctionCallback, it.toInt()) }

    withContext(Dispatchers.Main) {
        model.dialog?.dismiss()


        if (fragment.findNavController().currentDestination?.id == R.id.pdfViewFragment) {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", true)
            // With a null documentId, the bundle carries only isEdit=true and no parentId.
            fragment.documentId?.let { bundle.putInt("parentId", it.toInt()) }
            fragment.findNavController()
                .navigate(R.id.action_pdfViewFragment_to_editingFragment, bundle)
        }


    }
}
