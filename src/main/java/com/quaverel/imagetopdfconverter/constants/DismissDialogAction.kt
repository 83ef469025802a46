/*
 * Callback that dismisses its dialog every time it is invoked.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class DismissDialogAction(
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
