/*
 * Dismisses the held dialog each time this no-argument action runs.
 */
package app.settings

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {

        dialog.dismiss()
    }
}
