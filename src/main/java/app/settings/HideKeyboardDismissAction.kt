/*
 * Hides the soft keyboard for the edit text's window, skipping this when no input manager was
 * given, then dismisses the dialog.
 */
package app.settings

import android.app.Dialog
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class HideKeyboardDismissAction(
    private val inputManager: InputMethodManager?,
    private val editText: EditText,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        inputManager?.hideSoftInputFromWindow(editText.windowToken, 0)

        dialog.dismiss()
    }
}
