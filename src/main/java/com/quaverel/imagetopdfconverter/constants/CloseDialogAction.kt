/*
 * Wraps a dialog as a no-argument callback that simply dismisses it when invoked.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class CloseDialogAction(
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
