/*
 * Validates a file name from a dialog in three modes. For a new document it checks that the name
 * plus ".pdf" is free in targetFolder, or in the documents folder when targetFolder is empty, and
 * returns the bare name. With returnNameOnly it returns the name unchecked. Otherwise it renames
 * the file at originalPath within its own folder and returns the new path. Errors appear on the
 * EditText for one to one and a half seconds.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class SaveFileNameAction(
    private val editText: EditText,
    private val context: Context,
    private val isNewDocument: Boolean,
    private val returnNameOnly: Boolean,
    private val onResult: (String) -> Unit,
    private val dialog: Dialog,
    private val originalPath: String,
    private val targetFolder: String
) : () -> Unit {
    override fun invoke() {
        val editTextName = editText.text.toString()
        ImageToPdfFunctions.sanitizeFileName(editTextName)
        // Surrounding spaces are dropped, so "  scan " becomes "scan", and input of only
        // whitespace counts as empty.
        val editTextValue = editTextName.trim()
        if (editTextValue.isEmpty()) {
            editText.error = context.getString(R.string.pleaseaddtxt)
            Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
        } else {
            if (!isNewDocument) {
                if (returnNameOnly) {
                    if (editTextValue.isNotEmpty()) {
                        ImageToPdfFunctions.showKeyboardLegacy(context)
                        onResult(editTextValue)
                        dialog.dismiss()
                    }
                } else {
                    // Rename mode keeps the file in its parent folder; without a parent nothing
                    // happens and the dialog stays open.
                    val originalFile = File(originalPath)
                    val parentDir = originalFile.parent
                    if (parentDir != null) {
                        if (editTextValue.isNotEmpty()) {
                            val newFile = File(parentDir, "$editTextValue.pdf")
                            // An existing target name is refused rather than overwritten.
                            if (newFile.exists()) {
                                editText.error = context.getString(R.string.alreadyexistname)
                                Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1500L)
                            } else {
                                if (originalFile.exists()) originalFile.renameTo(newFile)
                                dialog.dismiss()
                                ImageToPdfFunctions.showKeyboardLegacy(context)
                                // onResult fires only if a file is found at the new path after the
                                // rename attempt.
                                if (newFile.exists()) onResult(newFile.absolutePath)
                            }
                        } else {
                            editText.error = context.getString(R.string.pleaseentervalidname)
                            Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1500L)
                        }
                    }
                }
            } else {
                if (editTextValue.isNotEmpty()) {
                    // For example, targetFolder "/x" and name "scan" check "/x/scan.pdf", and only
                    // "scan", without the extension, is returned.
                    val file = if (targetFolder.isNotEmpty()) File("$targetFolder/$editTextValue.pdf")
                    else {
                        val path = ImageToPdfFunctions.getDocumentsFolderPath()
                        File("$path/$editTextValue.pdf")
                    }
                    if (file.exists()) {
                        editText.error = context.getString(R.string.alreadyexistname)
                        Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1500L)
                    } else {
                        ImageToPdfFunctions.showKeyboardLegacy(context)
                        onResult(editTextValue)
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
