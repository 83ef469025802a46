/*
 * Validates a password typed into a dialog before returning it. The text must be non-empty, not
 * whitespace-only, free of spaces unless allowSpaces is set, and longer than three characters. The
 * first failed check shows its own error on the EditText for one second. On success the dialog
 * closes and the raw text reaches onResult 200 ms later.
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

class PasswordCheckAction(
    private val editText: EditText,
    private val allowSpaces: Boolean,
    private val context: Context,
    private val dialog: Dialog,
    private val onResult: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (editText.text.isNotEmpty()) {
            // Input of only blanks, such as "   ", passes the first check but fails here.
            if (editText.text.trim().isNotEmpty()) {
                if (allowSpaces || !editText.text.contains(" ")) {
                    // Length counts the untrimmed text: with allowSpaces, " ab " is 4 characters
                    // and passes, while "abc" fails.
                    if (editText.text.length > 3) {
                        dialog.dismiss()
                        // Toggles the soft keyboard on devices older than Android 10
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        }
                        // The text is read when the delayed call runs, not at this point.
                        Handler(Looper.getMainLooper()).postDelayed({ onResult(editText.text.toString()) }, 200L)
                    } else {
                        editText.error = context.getString(R.string.passwordlength)
                        Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
                    }
                } else {
                    editText.error = context.getString(R.string.spacesarenotallowed)
                    Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
                }
            } else {
                editText.error = context.getString(R.string.pleaseentervalidpassword)
                Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
            }
        } else {
            editText.error = context.getString(R.string.pleaseenterpassword)
            Handler(Looper.getMainLooper()).postDelayed({ editText.error = null }, 1000L)
        }
    }
}
