/*
 * Reports "yes" to the caller and then dismisses the dialog.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class YesAction(
    private val onResult: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        onResult("yes")
        dialog.dismiss()
    }
}
