/*
 * Dismisses the given dialog when invoked as a no-argument function.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog

class DismissDialog(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
