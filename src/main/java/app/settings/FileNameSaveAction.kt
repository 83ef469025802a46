/*
 * Checks a name typed into a dialog, replaces disallowed characters with underscores, hides the
 * keyboard, dismisses the dialog and hands the cleaned name to the callback. Empty input shows an
 * inline error for one second. Whitespace-only input shows a toast instead. Both cases leave the
 * dialog open.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.regex.Pattern

class FileNameSaveAction(
    private val fileNameInput: EditText,
    private val context: Context,
    private val inputManager: InputMethodManager?,
    private val dialog: Dialog,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val length = fileNameInput.text.length
        if (length == 0) {
            fileNameInput.error = context.getString(R.string.pleaseenterfoldername)
            Handler(Looper.getMainLooper()).postDelayed({ fileNameInput.error = null }, 1000)
        } else {
            val fileName = fileNameInput.text.trim().toString()
            // Trimming makes input such as "   " fail here even though its raw length was
            // non-zero.
            if (fileName.isEmpty()) {
                val message = context.getString(R.string.pleaseaddtxt)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                // Replace characters that are not allowed in file names
                val safeName = Pattern.compile("[/[/\\?%*:|<>]/]").matcher(fileName).replaceAll("_")

                inputManager?.hideSoftInputFromWindow(fileNameInput.windowToken, 0)

                dialog.dismiss()
                callback.invoke(safeName)
            }
        }
    }
}
