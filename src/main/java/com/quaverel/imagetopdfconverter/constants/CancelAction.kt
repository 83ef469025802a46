/*
 * Reports "cancel" to the caller before dismissing the dialog, so the result arrives first.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class CancelAction(
    private val onResult: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        onResult("cancel")
        dialog.dismiss()
    }
}
