/*
 * Gathers what the user selected for a move and switches the home list into move mode, showing
 * only folders as targets. An entry counts as a folder when its pdfPath is empty. When the
 * selection is in the parent folder returned by getParentFolder, it first checks how many folders
 * exist and may report that there are none or only one, or call moveCallback with false. It then
 * stores the selection in Home.imageItems or folderEntity and rebuilds folders from the folder
 * entries only. UI flags and recycler updates happen on Dispatchers.Main.
 */
package app.home

import android.view.View
import app.database.FolderEntity
import app.database.ImageItem
import app.model.GrandModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* Prepares the move operation: collects the selected items, reduces the list
* to its folders and switches the home screen into move mode.
*/
internal suspend fun Home.moveToTask(z: Boolean) {
    // Cleared first so items from an earlier move are not carried over.
    Home.imageItems.clear()
    val folderId = folderPdfDao.getParentFolder()!!.foldersId
    var leafExists = false
    var addEditTitle = 0
    if (folders.size > selectedPosition && selectedPosition >= 0) {
        // With z the selected entry's folderParentId is compared, otherwise its folderId.
        if ((if (z) folders[selectedPosition].folderParentId else folders[selectedPosition].folderId) == folderId) {
            for (folder in folders) {
                if (folder.pdfPath.length == 0) {
                    // Counts folders; for example, two folders and three PDFs give addEditTitle 2.
                    addEditTitle++
                    leafExists = true
                }
            }
            withContext(Dispatchers.Main) {
                if (!leafExists) {
                    ImageToPdfFunctions.showSnackbar(binding.root, getString(R.string.nofolderfound), true)
                } else if (z && addEditTitle <= 1) {
                    ImageToPdfFunctions.showSnackbar(binding.root, getString(R.string.onlyonefolderfound), true)
                } else {
                    Home.moveCallback?.onResult(false)
                }
            }
        } else {
            // Outside the parent folder the move proceeds without the folder-count check.
            leafExists = true
        }
    }
    if (leafExists) {
        val selected = selectedPosition
        if (selected in folders.indices && selected >= 0) {
            if (isMultiSelect) {
                // Each multi-selected index is converted to Int and skipped if it is out of range,
                // so stale indices do not throw.
                for (idx in selectedIndices) {
                    val i = idx.toInt()
                    if (i in folders.indices && i >= 0) {
                        Home.imageItems.add(
                            ImageItem(
                                folders[i].idParent,
                                folders[i].folderId,
                                folders[i].pdfPath,
                                folders[i].firstImagePath,
                                folders[i].encryption
                            )
                        )
                    }
                }
            } else if (folders[selectedPosition].pdfPath.length == 0) {
                // A single selected folder is kept as folderEntity rather than added to
                // imageItems.
                folderEntity = FolderEntity(
                    folders[selectedPosition].foldersId,
                    folders[selectedPosition].folderParentId,
                    folders[selectedPosition].folderName,
                    folders[selectedPosition].folderLastModified
                )
            } else {
                Home.imageItems.add(
                    ImageItem(
                        folders[selectedPosition].idParent,
                        folders[selectedPosition].folderId,
                        folders[selectedPosition].pdfPath,
                        folders[selectedPosition].firstImagePath,
                        folders[selectedPosition].encryption
                    )
                )
            }

            val leafFolders = ArrayList<GrandModel>()
            leafFolders.clear()
            // The selected entry goes first when it is a folder, so that with z it is the one
            // dropped at index 0 below.
            if (folders[selectedPosition].pdfPath.length == 0) {
                leafFolders.add(folders[selectedPosition])
            }
            for ((index, folder) in folders.withIndex()) {
                if (folder.pdfPath.length == 0 && selectedPosition != index) {
                    leafFolders.add(folder)
                }
            }

            // The list is left unchanged only when z is set, there is at most one folder, and that
            // folder's folderParentId equals folderId; an empty leafFolders makes getOrNull return
            // null, so the list is rebuilt empty.
            if (!z || leafFolders.size >= 2 || leafFolders.getOrNull(0)?.folderParentId != folderId) {
                folders.clear()
                for ((i, folder) in leafFolders.withIndex()) {
                    if (z) {
                        // With z the entry at index 0 is left out; this is the selected entry only
                        // when the selection is a folder.
                        if (i != 0) {
                            folders.add(folder)
                        }
                    } else {
                        folders.add(folder)
                    }
                }

                withContext(Dispatchers.Main) {
                    leafFolders.clear()
                    // isMoveMode is set before the recycler is refreshed and switched to move
                    // mode.
                    isMoveMode = true
                    updateMoveModeViews(true)
                    (parentFragment as? BaseFragment)?.binding?.moveIcon?.visibility = View.VISIBLE
                    recycler?.updateList(folders)
                    recycler?.setMoveMode(true)
                }
            }
        }
    }
}
