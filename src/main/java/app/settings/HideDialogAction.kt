/*
 * Dismisses the held dialog when invoked and does no other work.
 */
package app.settings

import android.app.Dialog

class HideDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {

        dialog.dismiss()
    }
}
