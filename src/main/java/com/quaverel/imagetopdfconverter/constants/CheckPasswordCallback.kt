/*
 * Receives the outcome of ImageToPdfFunctions.decryptPdf through checkPasswordCoroutine. A
 * non-null file is passed on by its absolute path. Null reopens the password dialog with a
 * wrong-password error that clears itself after one second.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckPasswordCallback(
    private val dialog: Dialog,
    private val editText: EditText,
    private val context: Context,
    private val onResult: (String) -> Unit
) : (File?) -> Unit {
    override fun invoke(encryptedFile: File?) {
        // All work runs on the main dispatcher because it touches the dialog and the EditText.
        CoroutineScope(Dispatchers.Main).launch {
            if (encryptedFile != null) {
                // Toggles the soft keyboard on devices older than Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }
                // The path reaches onResult 200 ms later, after the keyboard toggle on older
                // versions.
                Handler(Looper.getMainLooper()).postDelayed({ onResult(encryptedFile.absolutePath) }, 200L)
            }
            if (encryptedFile == null) {
                // Null is the wrong-password case: the dialog is shown again so the user can
                // retry.
                dialog.show()
                editText.error = context.getString(R.string.wrongpassword)
                Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
            }
        }
    }
}
