package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m8.PdfDocument
import m8.PdfWriter
import java.io.File
import java.io.FileOutputStream

/**
 * Reports through onResult on the main thread: "--1" when the source can't be opened or the writer
 * can't be created, otherwise the absolute path of the encrypted file, which ends up under the
 * original file name.
 */
suspend fun encryptPdf(sourcePath: String, documentFile: File, context: Context, password: String, onResult: (String) -> Unit) {
    var sourceDocument: PdfDocument? = null
    try {
        sourceDocument = PdfDocument(sourcePath)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onResult("--1")
        }
    }

    var outputDocument: PdfWriter? = null
    val modifiedPdfFile = File(documentFile.parent, "Encrypted " + documentFile.name)
    try {
        outputDocument = PdfWriter(sourceDocument, FileOutputStream(modifiedPdfFile))
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onResult("--1")
        }
    }
    if (outputDocument != null || sourceDocument != null) {
        // The app's package name is the owner password and the caller's password is the user
        // password.
        outputDocument?.setEncryption(context.packageName.toByteArray(), password.toByteArray())

        outputDocument?.close()

        sourceDocument?.close()

        // The original is deleted before the rename, which frees its name for the encrypted copy.
        val oldFile = File(sourcePath)
        if (oldFile.exists()) {
            oldFile.delete()
        }
        // The encrypted copy takes over the original file name
        if (modifiedPdfFile.exists()) {
            if (modifiedPdfFile.parent != null) {
                val dest = File(modifiedPdfFile.parent, documentFile.name)
                modifiedPdfFile.renameTo(dest)
                withContext(Dispatchers.Main) {
                    onResult(dest.absolutePath)
                }
            }
        }
    }
}
