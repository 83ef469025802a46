/*
 * Builds and shows the create-folder dialog for the home screen, but only when taps are allowed
 * and the screen is not in draft mode. It fills the rename layout with create-folder texts, opens
 * the soft keyboard and wires the buttons. The cancel button and the dialog's cancel listener get
 * the keyboard manager, edit text and dialog. The OK button passes a FolderNameCallback to
 * CreateFolderClickListener, which is how an entered name reaches createFolderCoroutine.
 */
package app.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.dialog.CancelClickListener
import app.dialog.CreateFolderClickListener
import app.dialog.DialogCancelListener
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/** override invoke function to show the dialog when need to name the folder **/
@Suppress("DEPRECATION")
class ShowNewFolderDialog(private val home: Home) : () -> Unit {
    override fun invoke() {
        // The shared flag is cleared before anything else, so further taps do nothing until other
        // code sets it back to true.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (home.activity as MainActivity?)?.postDelayedAction()
            // In draft mode the call only clears the tap flag and calls postDelayedAction, and no
            // dialog is shown.
            if (!home.isDraft) {
                (home.requireActivity() as MainActivity).logEvent("draft_newfolder")

                home.folderDao()
                val context = home.requireContext()
                val folderNameCallback = FolderNameCallback(home)

                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside touches do not close the dialog, so it closes only
                // through the listeners wired below.
                dialog.setCancelable(false)
                // transparent background for the dialog window
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.renamediaogue)
                val cancel = dialog.findViewById<TextView>(R.id.cancelClick)
                val heading = dialog.findViewById<TextView>(R.id.headingRename)
                val subheading = dialog.findViewById<TextView>(R.id.subheadingRename)
                val editText = dialog.findViewById<EditText>(R.id.editTextFileName)
                val ok = dialog.findViewById<TextView>(R.id.okClick)
                // If the manager is null, the keyboard is not toggled and null is passed on to
                // every listener that takes it.
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                editText.requestFocus()
                // Both buttons are wrapped in DebouncedClickListener with 500L, the same value for
                // cancel and OK.
                cancel.setOnClickListener(
                    DebouncedClickListener(500L, CancelClickListener(inputMethodManager, editText, dialog))
                )
                dialog.setOnCancelListener(DialogCancelListener(inputMethodManager, editText, dialog))
                heading.text = context.getString(R.string.createfolder)
                subheading.text = context.getString(R.string.enterfoldernamebelow)
                editText.hint = context.getString(R.string.enterfoldername)
                // The callback receives the name only through CreateFolderClickListener, so the
                // folder is created only on the OK path.
                ok.setOnClickListener(
                    DebouncedClickListener(
                        500L,
                        CreateFolderClickListener(editText, context, inputMethodManager, dialog, folderNameCallback)
                    )
                )
                dialog.show()
            }
        }
    }
}
