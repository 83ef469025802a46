/*
 * Cancels a dialog as a () -> Unit action: below Android Q it toggles the soft keyboard, then
 * sends "cancel" to the callback before dismissing, so the callback runs while the dialog is still
 * showing.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

class CancelAndDismiss(
    private val context: Context,
    private val callback: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 0
            )
        }
        callback.invoke("cancel")
        dialog.dismiss()
    }
}
