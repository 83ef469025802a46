/*
 * Only dismisses the dialog and invokes no callback, like DismissAction.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class DismissDialogAction2(
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
