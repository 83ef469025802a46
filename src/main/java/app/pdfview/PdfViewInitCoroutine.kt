/*
 * Probes the fragment's PDF with iText's PdfReader to find out whether it is password protected.
 * Then, on the main thread after a 300 ms delay, it either starts the password flow or shows a
 * progress dialog and builds the page list. In both branches, the created dialog is stored in
 * results.element, which the caller shares.
 */
package app.pdfview

import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import android.view.View
import androidx.window.embedding.DeferredActionRunnable
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.itextpdf.text.pdf.PdfReader
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun pdfViewInit(
    fragment: PdfViewFragment,
    results: Ref.ObjectRef<DialogeModel>
){
    val path = fragment.file.absolutePath
    fragment.requireContext()
    // null when opening the document failed for another reason
    val isEncrypted: Boolean? = try {
        // The reader only probes the file and is closed at once. BadPasswordException gives true,
        // InvalidPdfException counts as not encrypted, and any other exception gives null.
        PdfReader(path).close()
        false
    } catch (e: BadPasswordException) {
        true
    } catch (e: InvalidPdfException) {
        false
    } catch (e: Exception) {
        null
    }


    // A null result stops here: no flag is set and no dialog or list appears.
    if (isEncrypted != null) {
        fragment.encrypted = isEncrypted
        withContext(Dispatchers.Main) {
            // With a null uiHandler nothing is scheduled; encrypted is read again when the delayed
            // block runs.
            fragment.uiHandler?.postDelayed({
                if (fragment.encrypted == true) {
                    // The loading dialog shows only while the given password is checked.
                    results.element = ImageToPdfFunctions.createProgressDialog(fragment.requireContext(), View.GONE)
                    DeferredActionRunnable(fragment, results, 2).run()
                } else {
                    results.element = ImageToPdfFunctions.createProgressDialog(fragment.requireContext(), View.GONE)
                    results.element.dialog?.show()
                    // Unlike the encrypted branch, the dialog is shown before setUpRecyclerView
                    // runs.
                    fragment.setUpRecyclerView()
                }
            }, 300)
        }
    }

}
