/*
 * Cancel listener that dismisses the dialog first, toggles the soft keyboard below API 29, then
 * reports "--1" to the callback, so the callback always runs after the dialog is dismissed.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.inputmethod.InputMethodManager

class CancelDismissListener(val dialogue: Dialog, val context: Context, val myCallback: (String) -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        dialogue.dismiss()
        // Toggle the soft keyboard on API levels below 29
        if (Build.VERSION.SDK_INT < 29) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        myCallback("--1")
    }
}
