/*
 * Closes the given dialog without reporting any result to a caller.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class DismissAction(
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
