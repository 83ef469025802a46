/*
 * Turns off the shared AppState password flag, then dismisses the dialog.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import app.settings.AppState

class ResetAndDismissAction(
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        AppState.isPasswordEnabled = false
        dialog.dismiss()
    }
}
