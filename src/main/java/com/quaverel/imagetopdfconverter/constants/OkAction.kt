/*
 * Dismisses the dialog first and then reports "OK", the reverse of CancelAction's order.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class OkAction(
    private val dialog: Dialog,
    private val onResult: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onResult("OK")
    }
}
