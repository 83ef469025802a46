package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles the password from the dialog: starts the background task for a usable password, otherwise dismisses the dialog. */
class PasswordResultHandler(val home: Home) : Function1<String?, Unit> {
    override fun invoke(password: String?) {
        if (password != null) {
            // The string "--1" is treated like an empty password and only closes the dialog; a
            // null result does nothing at all.
            if (password.length > 0 && password != "--1") {
                CoroutineScope(Dispatchers.IO).launch { LockItemsCoroutine(home, password).invoke() }
            } else {
                home.dialogModel?.dialog?.dismiss()
            }
        }
    }
}
