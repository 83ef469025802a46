/*
 * Depending on the flag, either renames the selected folder or replaces its PDF path. It writes
 * the database first and then resubmits folders to the list on the main thread.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Home.renameFolderCoroutine(boolean: Boolean, newName: String) {
    if (boolean) {
        var contain = false
        val folderNamesList = ArrayList<String>()
        // Name clashes are checked among entries under folderParentId when the folder has no PDF
        // path, and under folderId otherwise.
        val key =
            if (folders[selectedIndex].pdfPath.isEmpty()) folders[selectedIndex].folderParentId
            else folders[selectedIndex].folderId
        folderNamesList.addAll(database.getFolderNamesByParentId(key))
        if (folderNamesList.isNotEmpty() && folderNamesList.contains(newName)) {
            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(binding.root, this@renameFolderCoroutine.getString(R.string.folderalreadyexist), true)
                contain = true
            }
        }
        // withContext suspends until the main-thread block finishes, so contain is already set
        // here when a duplicate was found.
        if (!contain) {
            database.updateFolderName(folders[selectedIndex].foldersId.toLong(), newName)
            folders[selectedIndex].folderName = newName
            withContext(Dispatchers.Main) {
                recycler?.submitList(folders)
            }
        }
    } else {
        // With the flag false, newName is treated as a PDF path rather than a folder name.
        database.updatePdfPath(folders[selectedIndex].idParent.toLong(), newName)
        folders[selectedIndex].setPdfPath(newName)
        withContext(Dispatchers.Main) {
            recycler?.submitList(folders)
        }
    }
}
