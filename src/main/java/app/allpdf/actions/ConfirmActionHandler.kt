/*
 * Runs as the callback of a confirmation prompt: for "yes", it shows a progress dialog and removes
 * the PDF through the view model on an IO coroutine tied to the fragment's lifecycle. It then
 * removes the row from the adapter and closes the dialog on the main thread. Any other message,
 * including null, does nothing.
 */
package app.allpdf.actions

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.GrandModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmActionHandler(
    private val pdf: AllPdf,
    private val position: Int,
    private val item: GrandModel
) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        if (message == "yes") {
            Log.i("AmbLogs", "All pdf 1016: ")
            val dialogModel = ImageToPdfFunctions.createProgressDialog(pdf.requireContext(), View.GONE)
            dialogModel.dialog?.show()
            pdf.lifecycleScope.launch(Dispatchers.IO) {
                // The item's index in the full list is appended to the view model's shared list, and
                // that whole list is passed to removal.
                pdf.allPdfViewModel.positionsToRemove.add(pdf.allPdfViewModel.allItems.indexOfFirst { it.pdfPath == item.pdfPath })
                pdf.allPdfViewModel.removePdfs(pdf.allPdfViewModel.positionsToRemove)
                withContext(Dispatchers.Main) {
                    // position is the row in the adapter as given by the caller, which can differ
                    // from the full-list index used above.
                    pdf.adapter?.removeItem(item, position)
                    dialogModel.dialog?.dismiss()
                }
            }
        }
    }
}
