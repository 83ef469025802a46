/*
 * Cancel listener that, below API 29, toggles the soft keyboard, then sends "cancel" to the
 * callback and only afterwards dismisses the dialog.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.inputmethod.InputMethodManager

class DismissCancelListener(
    val context: Context,
    val myCallback: (String) -> Unit,
    val dialogue: Dialog
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        // Toggle the soft keyboard on API levels below 29
        if (Build.VERSION.SDK_INT < 29) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        // Calling back before dismiss lets the callback act while the dialog is still showing.
        myCallback("cancel")
        dialogue.dismiss()
    }
}
