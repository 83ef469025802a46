/*
 * Dismisses the held dialog whenever this no-argument action is invoked.
 */
package app.settings

import android.app.Dialog

class CloseDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {

        dialog.dismiss()
    }
}
