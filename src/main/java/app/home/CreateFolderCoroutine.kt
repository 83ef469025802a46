/*
 * Adds a folder row through the folder DAO under one of three parents, tried in order: the page at
 * home.selectedPosition when that index is in range, else the last entry of home.openedFolders,
 * else the row from getParentFolder(). Each branch reads the names already under that parent, and
 * if the new name is among them it shows an error snackbar on the main thread and inserts nothing.
 * Otherwise it inserts a FolderEntity with id 0 and the current time, then on the main thread
 * shows a success snackbar, sets home.currentFolderId and reloads the list through the view model.
 * The DAO calls run on the caller's dispatcher, and only the UI work switches to Dispatchers.Main.
 */
package app.home

import app.database.FolderEntity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Expects a caller that is off the main thread for the DAO work, since only the snackbar and
 * reload blocks switch dispatcher.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
/** Creates a folder with the given name, unless the target folder already holds one with that name. **/
suspend fun createFolderCoroutine(home: Home, fileName: String) {

    val folderName: String = fileName
    val searchFolderList = ArrayList<String>()
    var alreadyExist = false

    // One timestamp in milliseconds, taken before any query, becomes the fourth FolderEntity
    // argument in whichever branch inserts.
    val date = System.currentTimeMillis()

    val selectionPositionPdfToSave = home.selectedPosition

    // An index of -1 or one equal to pages.size fails this check and falls through to the
    // opened-folder or root branch.
    if ((selectionPositionPdfToSave < home.pages.size) && (selectionPositionPdfToSave >= 0)) {
        // a page is selected: an entry without a pdf path uses its parent folder id, others their own folder id
        val currentFolderIdToSave = if (home.pages[selectionPositionPdfToSave].pdfPath.isEmpty()) {
            home.pages[selectionPositionPdfToSave].folderParentId
        } else {
            home.pages[selectionPositionPdfToSave].folderId
        }

        //  search for specific folder for the folder exist or not exist
        searchFolderList.addAll(home.folderDao().getFolderNamesByParentId(currentFolderIdToSave))

        if (searchFolderList.size != 0) {

            // The match is exact String equality, so with "Docs" present the name "docs" is still
            // inserted.
            if (searchFolderList.contains(folderName)) {
                withContext(Dispatchers.Main) {
                    ImageToPdfFunctions.showSnackbar(
                        home.binding.root,
                        home.getString(R.string.folderalreadyexist),
                        true
                    )
                    // withContext suspends until this block ends, so the flag is already set when
                    // the check below reads it.
                    alreadyExist = true
                }
            }
        }
        if (!alreadyExist) {

            home.folderDao().insertFolder(
                FolderEntity(0, currentFolderIdToSave, folderName, date)
            )

            //show snackbar folder created
            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(
                    home.binding.root,
                    home.getString(R.string.foldersuccessfullycreated),
                    false
                )

                // The list is reloaded for the parent, which is where the new folder appears.
                home.currentFolderId = currentFolderIdToSave

                home.viewModel.loadList(
                    home.currentFolderId, home.showHidden,
                    home.sortOrder, home.isDraft, false
                )
            }
        }
    } else if (home.openedFolders.isNotEmpty()) {
        // otherwise the folder is created inside the folder that is open

        val selectedItem = home.openedFolders.last()
        // The innermost opened folder is the parent.
        val currentFolderIdToSave = selectedItem.foldersId

        // The duplicate check and the insert below both use this same foldersId as the parent.
        searchFolderList.addAll(home.folderDao().getFolderNamesByParentId(currentFolderIdToSave))

        if (searchFolderList.size != 0) {

            if (searchFolderList.contains(folderName)) {
                withContext(Dispatchers.Main) {
                    ImageToPdfFunctions.showSnackbar(
                        home.binding.root,
                        home.getString(R.string.folderalreadyexist),
                        true
                    )
                    alreadyExist = true
                }
            }
        }
        if (!alreadyExist) {

            home.folderDao().insertFolder(
                FolderEntity(0, selectedItem.foldersId, folderName, date)
            )
            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(
                    home.binding.root,
                    home.getString(R.string.foldersuccessfullycreated),
                    false
                )

                home.currentFolderId = selectedItem.foldersId

                home.viewModel.loadList(
                    home.currentFolderId, home.showHidden,
                    home.sortOrder, home.isDraft, false
                )
            }
        }
    } else {
        // otherwise the folder is created inside the root folder
        val currentFolderIdToSave = home.folderDao().getParentFolder()!!
        // The !! above throws a NullPointerException if the DAO returns no parent row, before
        // anything is checked or inserted.
        searchFolderList.addAll(home.folderDao().getFolderNamesByParentId(currentFolderIdToSave.foldersId))

        if (searchFolderList.size != 0) {

            if (searchFolderList.contains(folderName)) {
                withContext(Dispatchers.Main) {
                    ImageToPdfFunctions.showSnackbar(
                        home.binding.root,
                        home.getString(R.string.folderalreadyexist),
                        true
                    )
                    alreadyExist = true
                }
            }
        }
        if (!alreadyExist) {

            // The parent row is fetched again here, and its foldersId becomes the new folder's
            // parent.
            home.folderDao().insertFolder(
                FolderEntity(0, home.folderDao().getParentFolder()!!.foldersId, folderName, date)
            )

            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(
                    home.binding.root,
                    home.getString(R.string.foldersuccessfullycreated),
                    false
                )

                // The shown folder is set from the root row's id field, while the insert used its
                // foldersId.
                home.currentFolderId = currentFolderIdToSave.id

                home.viewModel.loadList(
                    home.currentFolderId, home.showHidden,
                    home.sortOrder, home.isDraft, false
                )
            }
        }
    }
}
