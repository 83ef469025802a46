/*
 * Callable that dismisses the given dialog whenever it is invoked.
 */
package app.settings

import android.app.Dialog

class DialogDismisser(
    val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
