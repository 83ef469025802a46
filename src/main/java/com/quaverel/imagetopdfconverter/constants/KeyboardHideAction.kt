/*
 * Dismisses the dialog, may toggle the soft keyboard, and then reports the fixed value "--1" to
 * onSelected.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

class KeyboardHideAction(
    private val dialog: Dialog,
    private val context: Context,
    private val onSelected: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        // The keyboard toggle happens only below Android 10 (Q); on newer versions this step is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        onSelected("--1")
    }
}
