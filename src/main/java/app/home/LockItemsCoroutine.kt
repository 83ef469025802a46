/*
 * Locks the selected folder with password. On the caller's dispatcher it marks the folder
 * encrypted and saves the password in the database. On Main it shows a success toast, flags the
 * in-memory item, resubmits items to the list and dismisses home's progress dialog.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockItemsCoroutine(
    private val home : Home,
    private val password: String,
) {
    suspend fun invoke() {
        // Database writes run only for 0 <= selectedPosition < items.size. Out-of-range values
        // such as -1 or items.size skip them, but the toast still shows.
        if (home.selectedPosition < home.items.size) {
            if (home.selectedPosition >= 0) {
                home.database.updateFolderEncryption(home.items[home.selectedPosition].foldersId.toLong(), true)
                home.database.updateFolderPassword(home.items[home.selectedPosition].foldersId.toLong(), password)
            }
        }
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showToast(
                home,
                home.getString(R.string.successfullylocked),
                home.binding.root,
                false
            )
            if (home.selectedPosition < home.items.size) {
                if (home.selectedPosition >= 0)
                    home.items[home.selectedPosition].folderEncryption = true
            }
            home.homeRecycler?.submitList(home.items)
            home.progressDialog?.dialog?.dismiss()
        }
    }
}
