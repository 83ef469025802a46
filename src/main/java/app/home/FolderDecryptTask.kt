/*
 * Checks a typed password against the one stored for the selected folder. On a match it clears the
 * folder's encryption flag and stored password through the DAO, mirrors the flag in the in-memory
 * list and refreshes the recycler. On a mismatch or empty input it shows an error snackbar and
 * prompts again. Database calls run in the caller's context, and only UI work switches to
 * Dispatchers.Main.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* Verifies the folder password, updates encryption/password if correct, and
* refreshes the list; otherwise reports a wrong password.
*/
internal suspend fun Home.folderDecryptTask(input: String, z: Boolean) {
    val storedPwd = folderPdfDao.getFolderPassword(folders[selectedPosition].foldersId)
    // Empty input always fails, so a folder whose stored password is "" cannot be unlocked with
    // "".
    if (input.length <= 0 || storedPwd != input) {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(binding.root, getString(R.string.wrongpassword), true)
            // Re-prompting passes z through unchanged, so the retry behaves like the first prompt.
            askFolderPassword(z)
        }
    } else {
        folderPdfDao.updateFolderEncryption(folders[selectedPosition].foldersId.toLong(), false)
        folderPdfDao.updateFolderPassword(folders[selectedPosition].foldersId.toLong(), "")
        val position = selectedPosition
        // The in-memory entry is updated so the list reflects the change without reloading from
        // the DAO.
        folders[position].folderEncryption = false
        withContext(Dispatchers.Main) {
            recycler?.updateList(folders)
            ImageToPdfFunctions.showSnackbar(binding.root, getString(R.string.successdycrypt), false)
        }
    }
}
