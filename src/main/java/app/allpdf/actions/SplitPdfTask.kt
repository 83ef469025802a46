/*
 * Counts a PDF's pages before offering to split it. A one-page file or a file that cannot be read
 * shows an error snackbar and closes the fragment's open dialog. Any other count opens the split
 * dialog. The pages the user picks there are passed to splitPdf.
 */
package app.allpdf.actions

import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.itextpdf.text.pdf.PdfReader
import java.io.File

suspend fun SplitPdfTask(file: File, pdfFragment: AllPdf) {
    val pdfPath = file.absolutePath
    // Page count of the document, or -1 when it cannot be read.
    val pageNum = try {
        // The reader is closed as soon as the page count is read, because only the number is
        // needed.
        PdfReader(pdfPath).let { doc ->
            val count = doc.numberOfPages
            doc.close()
            count
        }
    } catch (e: Exception) {
        -1
    }

    // A one-page document has nothing to split, so it is refused with an error snackbar.
    if (pageNum == 1) {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(
                pdfFragment.binding.root,
                pdfFragment.getString(R.string.pdfconsisof),
                true
            )
            pdfFragment.dialogModel?.dialog?.dismiss()
        }
    } else if (pageNum == -1) {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(
                pdfFragment.binding.root,
                pdfFragment.getString(R.string.pdffilecroupt),
                true
            )
            pdfFragment.dialogModel?.dialog?.dismiss()
        }
    } else {
        // The dialog must be shown on Main. The split itself goes back to IO through
        // lifecycleScope, so it is cancelled along with the fragment's lifecycle.
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.splitDialog(
                pdfFragment.requireContext(),
                pdfPath,
                pageNum
            ) { pagesInput: String ->
                pdfFragment.lifecycleScope.launch(Dispatchers.IO) {
                    splitPdf(pagesInput, file, pdfFragment)
                }
            }.show()
        }
    }
}
