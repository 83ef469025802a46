package com.quaverel.imagetopdfconverter.fragment.home

import android.support.v4.media.g_2
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Home.renameFolderCoroutine(boolean: Boolean, newName: String) {
    // True renames the folder; false writes newName as the entry's PDF path in the database and in
    // memory.
    if (boolean) {
        var contain = false
        val folderNamesList = ArrayList<String>()
        // Duplicate names are checked under folderParentId when pdfPath is empty, otherwise under
        // folderId.
        val key =
            if (folders[selectedIndex].pdfPath.isEmpty()) folders[selectedIndex].folderParentId
            else folders[selectedIndex].folderId
        folderNamesList.addAll(database.getFolderNames(key))
        if (folderNamesList.isNotEmpty() && folderNamesList.contains(newName)) {
            withContext(Dispatchers.Main) {
                g_2.g(
                    this@renameFolderCoroutine, R.string.folderalreadyexist,
                    "getString(R.string.folderalreadyexist)", ImageToPdfFunctions, binding.root, true
                )
                // Set inside the main-thread block, which returns before the check below runs.
                contain = true
            }
        }
        if (!contain) {
            database.updateFolderName(folders[selectedIndex].foldersId, newName)
            folders[selectedIndex].folderName = newName
            withContext(Dispatchers.Main) {
                // The same folders list is submitted again after its entry was changed in place.
                recycler?.submitList(folders)
            }
        }
    } else {
        database.updatePdfPath(folders[selectedIndex].idParent, newName)
        folders[selectedIndex].setPdfPath(newName)
        withContext(Dispatchers.Main) {
            recycler?.submitList(folders)
        }
    }
}
