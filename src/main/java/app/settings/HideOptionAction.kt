/*
 * Sends the fixed string "hide" to the callback, then dismisses the alert dialog.
 */
package app.settings

import android.app.AlertDialog

class HideOptionAction(
    private val callback: (String) -> Unit,
    private val dialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        callback.invoke("hide")
        dialog.dismiss()
    }
}
