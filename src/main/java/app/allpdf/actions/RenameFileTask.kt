package app.allpdf.actions

import android.media.MediaScannerConnection
import app.settings.MediaScanCallbacks
import app.model.GrandModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameFileTask(
    private val files: List<GrandModel>,
    private val pdf: AllPdf,
    private val newPath: String
) {

    /**
     * Must run off the main thread; snackbar and adapter updates switch to Main themselves. Uses
     * pdf.selectedIndex, which must be valid for files.
     */
    suspend fun run() {
        val file = File(files[pdf.selectedIndex].pdfPath)
        // A file with no parent directory yields null and the rename is abandoned.
        val destFile = file.getParent()?.let { File(newPath) }
        
        if (destFile == null) return

        // New path is the same as the current one, or another file already has that name
        if (destFile.absolutePath == file.absolutePath || destFile.exists()) {
            // Renaming to the same path or an existing file only shows a snackbar and changes nothing.
            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(
                    pdf.binding.root,
                    pdf.getString(R.string.alreadyexistname),
                    true
                )
            }
            return
        }

        // Rename the file (only if paths are different)
        if (!file.renameTo(destFile)) return
        // The stored path is updated only after renameTo succeeds.
        files[pdf.selectedIndex].pdfPath = destFile.absolutePath

        // Check for search input
        val parent = pdf.getParentFragment()
        val baseFragment = if (parent is BaseFragment) parent else null
        val searchText = baseFragment?.binding?.searchEditText?.getText()
        val searchLength = searchText?.length ?: 0

        // With an active search the visible list is a separate filtered copy, so matching entries
        // there are repointed too.
        if (searchLength > 0) {
            for (pdfNameData in pdf.pdfList) {
                if (pdfNameData.pdfPath == file.absolutePath) {
                    pdfNameData.pdfPath = destFile.absolutePath
                }
            }
        }

        pdf.allPdfViewModel.pdfItems.clear()
        pdf.allPdfViewModel.pdfItems.addAll(pdf.pdfList)

        // Bumping the timestamp and rescanning lets media queries see the file under its new name.
        destFile.setLastModified(System.currentTimeMillis())
        MediaScannerConnection.scanFile(
            pdf.requireContext(),
            arrayOf(destFile.absolutePath),
            null,
            MediaScanCallbacks
        )

        withContext(Dispatchers.Main) {
            pdf.adapter?.replaceItems(pdf.pdfList)
        }
    }
}
