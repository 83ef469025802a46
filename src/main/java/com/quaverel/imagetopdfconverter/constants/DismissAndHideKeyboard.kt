/*
 * Closes a dialog as a () -> Unit action, in the reverse order of CancelAndDismiss: dismiss first,
 * then toggle the soft keyboard below Android Q, then send "--1" to the callback.
 * ProcessResultCallback never encrypts a "--1" result.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

class DismissAndHideKeyboard(
    private val dialog: Dialog,
    private val context: Context,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        }
        callback.invoke("--1")
    }
}
