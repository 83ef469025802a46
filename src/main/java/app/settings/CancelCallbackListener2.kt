/*
 * Cancel listener for a dialog: below API 29 it toggles the soft keyboard, then passes "cancel" to
 * the callback and dismisses the dialog.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.inputmethod.InputMethodManager

class CancelCallbackListener2(val context: Context,
                              val myCallback: (String) -> Unit, val dialogue: Dialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {

        // Toggle the soft keyboard on API levels below 29
        if (Build.VERSION.SDK_INT < 29) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        // The callback runs before dismiss, so it sees the dialog still open.
        myCallback("cancel")
        dialogue.dismiss()

    }
}
