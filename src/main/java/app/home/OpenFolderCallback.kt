/*
 * Starts home.folderDecryptTask on an IO coroutine only when the password is non-null and not
 * "--1" and selectedIndex lies within folders; otherwise the input is ignored.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenFolderCallback(private val home: Home, private val isEdit: Boolean) :
    (String?) -> Unit {
    override fun invoke(password: String?) {
        if (password != null && password != "--1" && home.selectedIndex < home.folders.size &&
            home.selectedIndex >= 0
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                home.folderDecryptTask(password, isEdit)
            }
        }
    }
}
