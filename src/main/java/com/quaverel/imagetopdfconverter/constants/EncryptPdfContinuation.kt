/*
 * Writes an AES-128 encrypted copy of a PDF next to the given file, then deletes the source PDF
 * and moves the copy to the original name. It reports the resulting path, or "--1" when opening
 * the reader or stamper fails, through onResult on the main thread.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun encryptPdf(sourcePath: String, documentFile: File, context: Context, password: String, onResult: (String) -> Unit) {
    var sourceDocument: PdfReader? = null
    try {
        sourceDocument = PdfReader(sourcePath)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onResult("--1")
        }
    }

    var outputDocument: PdfStamper? = null
    // For example, a documentFile named report.pdf gives a temporary "Encrypted report.pdf" in the
    // same directory.
    val modifiedPdfFile = File(documentFile.parent, "Encrypted " + documentFile.name)
    try {
        outputDocument = PdfStamper(sourceDocument, FileOutputStream(modifiedPdfFile))
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onResult("--1")
        }
    }
    // Encryption, deletion and renaming run only when both the reader and the stamper were
    // created.
    if (outputDocument != null && sourceDocument != null) {
        // The caller's password is both the user and the owner password.
        outputDocument?.setEncryption(
            password.toByteArray(), password.toByteArray(),
            PdfWriter.ALLOW_PRINTING or PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128
        )

        // Closing the stamper finishes writing the encrypted file, so it comes before the source
        // is closed and deleted.
        outputDocument?.close()

        sourceDocument?.close()

        val oldFile = File(sourcePath)
        if (oldFile.exists()) {
            oldFile.delete()
        }
        // The encrypted copy takes over the original file name
        if (modifiedPdfFile.exists()) {
            if (modifiedPdfFile.parent != null) {
                val dest = File(modifiedPdfFile.parent, documentFile.name)
                // If the rename fails, the path of the "Encrypted ..." copy is reported instead.
                val resultFile = if (modifiedPdfFile.renameTo(dest)) dest else modifiedPdfFile
                withContext(Dispatchers.Main) {
                    onResult(resultFile.absolutePath)
                }
            }
        }
    }
}
