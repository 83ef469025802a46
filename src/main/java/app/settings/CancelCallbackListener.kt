/*
 * When the dialog is cancelled, dismisses it, toggles the soft keyboard on API levels below 29,
 * and passes the fixed string "--1" to the callback.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.inputmethod.InputMethodManager

class CancelCallbackListener(
    private val dialog: Dialog,
    private val context: Context,
    private val callback: (String) -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        dialog.dismiss()
        if (Build.VERSION.SDK_INT < 29) {
            (context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(1, 0)
        }
        callback.invoke("--1")
    }
}
