/*
 * Passes a non-empty folder name from the dialog to createFolderCoroutine, launched on
 * Dispatchers.IO so its database work stays off the main thread.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderNameCallback(private val home: Home) : (String?) -> Unit {
    override fun invoke(folderName: String?) {
        // A null or empty name returns at once, and no folder is created.
        if (folderName != null && folderName.isNotEmpty()) {

            val createFolderScope = CoroutineScope(Dispatchers.IO)

            createFolderScope.launch { createFolderCoroutine(home, folderName) }
        }
    }
}
