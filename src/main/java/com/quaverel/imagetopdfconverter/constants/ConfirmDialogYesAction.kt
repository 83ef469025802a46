/*
 * Callback that dismisses its dialog first, then hands the fixed answer "yes" to onYes.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class ConfirmDialogYesAction(
    private val dialog: Dialog,
    private val onYes: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        onYes("yes")
    }
}
