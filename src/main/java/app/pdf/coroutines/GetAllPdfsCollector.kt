/*
 * Queries the external media store for entries whose MIME type matches PDF and reads each file
 * path from the DATA column. It emits only files whose name ends in ".pdf", whose length is above
 * zero and whose parent folder does not end with "Image to pdf". Any exception during the query or
 * the iteration is caught and printed, so the function returns normally and emits nothing more.
 */
package app.pdf.coroutines

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Queries the media store for PDF files and emits every non-empty one
 * that is not in the app's own "Image to pdf" folder.
 */
suspend fun FlowCollector<File>.getAllPdfs(viewModel: AllPdfViewModel){

        try {
            val mimeType = MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension("pdf")

            val columns =
                arrayOf(MediaStore.Files.FileColumns.DATA)
            val contentUri: Uri = MediaStore.Files.getContentUri("external")



            val pdfAppDir =
                "Image to pdf"

            // The looked-up type and the literal "application/pdf" fill the two placeholders, so a
            // row matching either one is returned.
            val selargs = arrayOf(
                mimeType, "application/pdf"
            )

            val cursor: Cursor? =
                viewModel.contextProvider.context.contentResolver.query(
                    contentUri,
                    columns,
                    "mime_type=? OR mime_type=?",
                    selargs,
                    null
                )
            cursor?.moveToFirst()
            if (cursor?.count != 0) {
                do {

                    val file = File(cursor!!.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)))
                    val parent = file.parent
                    // For example, "/x/Image to pdf/a.pdf" is skipped, which leaves out the folder
                    // that emitPdfsFrom reads on its own.
                    if (file.name.endsWith(".pdf")
                        && file.length() > 0L
                        && parent != null && !parent.endsWith(pdfAppDir)) {

                        this@getAllPdfs.emit(file)

                    }

                } while (cursor.moveToNext())
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

}
