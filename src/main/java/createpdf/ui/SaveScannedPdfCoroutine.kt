package createpdf.ui

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import app.settings.MediaScanCallbacks
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class SaveScannedPdfCoroutine(
    private val file: File,
    private val pdfNameRef: Ref.ObjectRef<String>,
    private val fragment: CreatePdfFragment,
    private val position: Int,
    private val pdfName: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * If the scanned file is already gone, the folder and export cleanup is skipped, but the
     * database row is still deleted and the PDF still created.
     */
    override suspend fun invoke(scope: CoroutineScope) {

            // Clean up the folder of the scanned PDF file
            if (file.exists()) {
                val parent: String? = file.parent
                if (parent != null) {
                    val file2 = File(parent)
                    if (file2.exists()) {
                        // This removes the whole parent directory, including any other files in
                        // it, not just the scanned file.
                        file2.deleteRecursively()
                    }
                }

                // Get the file path of the saved scan
                val str =
                    Environment.getExternalStorageDirectory().absolutePath + "/Documents/Image to pdf/" + pdfNameRef.element + ".pdf"
                // An existing export at this path is deleted directly only below API 29; from 29
                // on it is left in place.
                if (Build.VERSION.SDK_INT < 29 && File(str).exists()) {
                    File(str).delete()
                }

                // Let the media scanner pick up the path
                val context: Context = fragment.requireContext()
                MediaScannerConnection.scanFile(context, arrayOf(str), null, MediaScanCallbacks)
            }

            // Delete the PDF entry from the database
            fragment.db.deletePdfParentById(position)

            // Create the PDF under the chosen name on the main thread
            withContext(Dispatchers.Main, SetPdfNameCoroutine(pdfName, fragment))
        }

    // Creates the PDF under the chosen name
    class SetPdfNameCoroutine(
        private val pdfName: String?,
        private val fragment: CreatePdfFragment
    ) : suspend (CoroutineScope) -> Unit {

        /**
         * This runs on Main because the caller switches with withContext; a null name creates
         * nothing.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // Create the PDF file with the new name
            if (pdfName != null) {
                CreatePdfFragment.createPdf(fragment, "$pdfName.pdf")
            }
        }
    }
}
