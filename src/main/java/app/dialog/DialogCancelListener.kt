package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

typealias CancelClickListener = app.settings.HideKeyboardDismissAction
typealias CreateFolderClickListener = app.settings.FileNameSaveAction

/** A back press or outside tap on a name dialog: hides the keyboard and closes the dialog. */
class DialogCancelListener(
    private val inputManager: InputMethodManager?,
    private val editText: EditText,
    private val dialog: Dialog
) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) {
        // Hidden before the dismiss, while editText is still attached and its window token is set.
        inputManager?.hideSoftInputFromWindow(editText.windowToken, 0)
        dialog.dismiss()
    }
}
