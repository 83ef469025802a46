/*
 * Cancel handler that, on versions below Android 10, toggles the soft keyboard before it reports
 * "cancel" and dismisses the dialog.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

class CancelHideKeyboardAction(
    private val context: Context,
    private val onResult: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Toggles the soft keyboard on devices older than Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        // The result is sent before the dialog is dismissed, as in CancelAction, and this happens
        // on every Android version.
        onResult("cancel")
        dialog.dismiss()
    }
}
