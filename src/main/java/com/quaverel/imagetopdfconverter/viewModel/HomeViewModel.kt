/*
 * Builds the home list of folders and PDF documents from the ScanContext store and exposes it
 * through LiveData. loadList runs on the IO dispatcher, reads one folder's subfolders and
 * documents, sizes each subfolder recursively with computeSize, orders both groups with sortList
 * using the saved key, and refills items with folders ahead of documents. The loading flag makes a
 * second loadList return at once while one is running. snapshot holds the last finished list for
 * search.
 */
package com.quaverel.imagetopdfconverter.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaverel.imagetopdfconverter.fragment.home.Home
import app.settings.AppState
import app.database.FolderEntity
import app.database.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.GrandModel
import app.pdf.coroutines.ScanContext
import java.io.File

class HomeViewModel(private var repository: ScanContext) : ViewModel() {

    private val liveData by lazy { MutableLiveData<GrandModel?>() }
    /**
     * Set by loadList and resortItems. While it is true, loadList does nothing, and each return
     * path of the launched coroutine resets it.
     */
    var loading = false
    /**
     * Copy of items taken at the end of each finished loadList, so search does not see the list
     * while it is cleared and refilled.
     */
    val snapshot = ArrayList<GrandModel>()
    val folderLiveData: MutableLiveData<GrandModel?> = liveData
    /**
     * The current ordered list: folder entries with an empty pdfPath come first, then documents.
     * The LiveData carries only its first element.
     */
    val items = ArrayList<GrandModel>()

    /**
     * Reorders the current items without reading the store. Entries are split by pdfPath, each
     * group is sorted on its own, and folders are put back ahead of documents.
     */
    fun resortItems(sort: String) {
        loading = true
        val folders = ArrayList<GrandModel>()
        val docs = ArrayList<GrandModel>()
        for (i in items) i.run {
            // An empty pdfPath marks a folder entry. Each entry is copied field by field into a
            // new GrandModel before it is sorted.
            if (pdfPath.isEmpty()) {
                val next = GrandModel(
                    idParent, folderId, pdfPath, firstImagePath, encryption, foldersId, folderParentId,
                    folderLastModified, folderName, foldersSize, folderEncryption, myFiles, firstItem
                )
                folders.add(next)
            } else {
                val next = GrandModel(
                    idParent, folderId, pdfPath, firstImagePath, encryption, foldersId, folderParentId,
                    folderLastModified, folderName, foldersSize, folderEncryption, myFiles, firstItem
                )
                docs.add(next)
            }
        }
        // Each sortList call also writes sort to preferences, so the same key is stored twice.
        sortList(sort, folders)
        sortList(sort, docs)
        items.clear()
        items.addAll(folders)
        items.addAll(docs)
        loading = false
    }

    /**
     * A parentId of 0 means the root folder. When update is true, only subfolders are listed.
     * deleteFile and deleteFolder only affect the early-exit check.
     */
    fun loadList(parentId: Int, update: Boolean, exitFolder: FolderEntity?, deleteFile: Boolean, deleteFolder: Boolean) {
        if (!loading) {
            loading = true
            viewModelScope.launch(Dispatchers.IO) {
                // For the root, the id is the store's parent folder id. Any exception during that
                // lookup yields null, and the load then ends with loading reset.
                val id = if (parentId == 0) {
                    try {
                        repository.store.getParentFolder()!!.foldersId
                    } catch (e: Exception) {
                        null
                    }
                } else parentId
                if (id != null) {
                    val rootId = repository.store.getParentFolder()!!.foldersId
                    val folders = repository.store.getFoldersByParentId(id)
                    val files = ArrayList<ImageItem>()
                    var copyOldList = false
                    if (!update) {
                        if (files.isNotEmpty() && files[0].folderId == rootId) {
                            copyOldList = true
                        }
                        files.addAll(repository.store.getPdfParentsByFolderId(id))
                        // The rebuild is skipped when the entry count equals the current size, no
                        // scan is pending, the list is not empty, no folder was deleted and
                        // copyOldList is set. Example: 3 folders plus 5 documents against 8
                        // current items meets the count test.
                        if ((files.size + folders.size) == items.size && !AppState.isScanPending && items.isNotEmpty() && !deleteFolder && copyOldList) {
                            // With a pending scan or a deleted file, observers get null on the
                            // main thread. Otherwise Home.reloadPending is cleared. In both cases
                            // items stays unchanged.
                            if (AppState.hasPendingScan || deleteFile) {
                                withContext(Dispatchers.Main){
                                    liveData.value = null
                                }
                                loading = false
                                return@launch
                            } else {
                                Home.reloadPending = false
                                loading = false
                                return@launch
                            }
                        }
                        AppState.isReset = false
                        AppState.isScanPending = false
                    }

                    items.clear()
                    // Sort key read from the "Wps" preferences. When none has been saved, it falls
                    // back to "fd", which is size descending.
                    val temp = repository.context.getSharedPreferences("Wps", Context.MODE_PRIVATE)
                        ?.getString("sorting", "fd")
                    val imagesTemp: MutableList<GrandModel> = mutableListOf()
                    val docsTemp: MutableList<GrandModel> = mutableListOf()

                    for (folder in folders) {
                        // Recursive byte total of the folder's documents and nested subfolders,
                        // computed on this IO thread before the entry is built.
                        val foldersSize =  computeSize(folder.foldersId)
                        if (update){
                            // When exitFolder is null, this comparison is always true, so every
                            // folder is kept.
                            if (exitFolder?.folderName != folder.folderName)
                                imagesTemp.add(
                                    GrandModel(
                                        idParent = 0,
                                        folderId = 0,
                                        pdfPath = "",
                                        firstImagePath = "",
                                        encryption = false,
                                        foldersId = folder.foldersId,
                                        folderParentId = folder.parentId,
                                        foldersSize = foldersSize,
                                        folderName = folder.folderName,
                                        folderLastModified = folder.lastModified,
                                        folderEncryption = folder.encryption
                                    )
                                )
                        }
                        else
                            imagesTemp.add(
                                GrandModel(
                                    idParent = 0,
                                    folderId = 0,
                                    pdfPath = "",
                                    firstImagePath = "",
                                    encryption = false,
                                    foldersId = folder.foldersId,
                                    folderParentId = folder.parentId,
                                    foldersSize = foldersSize,
                                    folderName = folder.folderName,
                                    folderLastModified = folder.lastModified,
                                    folderEncryption = folder.encryption
                                )
                            )
                    }
                    if (!update){
                        for (image in files){
                            docsTemp.add(
                                GrandModel(
                                    idParent = image.idParent,
                                    folderId = image.folderId,
                                    encryption = image.encryption,
                                    pdfPath = image.pdfPath,
                                    firstImagePath = image.firstImagePath,
                                )
                            )
                        }
                    }
                    // Folders and documents are sorted separately, so a size sort cannot place a
                    // folder among the documents.
                    if (temp != null){
                        sortList(temp, imagesTemp)
                        sortList(temp, docsTemp)
                    }
                    loading = true
                    for(image in imagesTemp)
                        // items is refilled with fresh copies, folders first and documents after,
                        // which is the split that resortItems relies on.
                        items.add(GrandModel(
                            idParent = 0,
                            folderId = 0,
                            pdfPath = "",
                            firstImagePath = "",
                            encryption = false,
                            foldersId = image.foldersId,
                            folderName = image.folderName,
                            folderLastModified = image.folderLastModified,
                            folderEncryption = image.folderEncryption,
                            foldersSize = image.foldersSize,
                            folderParentId = image.folderParentId))

                    for (doc in docsTemp)
                        items.add(GrandModel(
                            idParent = doc.idParent,
                            folderId = doc.folderId,
                            encryption = doc.encryption,
                            pdfPath = doc.pdfPath,
                            firstImagePath = doc.firstImagePath))
                    snapshot.clear()
                    snapshot.addAll(items)
                    // setValue must run on the main thread. Observers receive the first entry as a
                    // change signal, or null for an empty folder, and loading is released here.
                    withContext(Dispatchers.Main){
                        AppState.isReset = false
                        if (items.isEmpty()) liveData.setValue(null)
                        else liveData.setValue(items[0])
                        loading = false
                    }
                } else loading = false
            }
        }
    }

    /** The entries of the loaded list whose folder or file name contains word. */
    fun search(word: String): List<GrandModel> = snapshot.filter {
        (if (it.pdfPath.isEmpty()) it.folderName else File(it.pdfPath).name).contains(word, ignoreCase = true)
    }

    /**
     * Adds file.size for each document in the folder and recurses into each subfolder. Example:
     * 100 bytes of documents plus a subfolder holding 40 bytes gives 140. An exception makes only
     * that call return 0, so a failing subfolder counts as 0 in its parent's total.
     */
    fun computeSize(id: Int): Long = try {
        var total: Long = 0
        val f = repository.store.getFoldersByParentId(id)
        if (f.isNotEmpty()) { for (folder in f) total += computeSize(folder.foldersId) }
        for (file in repository.store.getPdfParentsByFolderId(id)) total += file.size
        total
    } catch (e: Exception) { 0L }


    // First char picks the key (f: size, n: name, d: date), second 'a' means ascending.
    fun sortList(sort: String, items: MutableList<GrandModel>){
        // A string shorter than two characters leaves the list untouched and is not saved. An
        // unknown first character sorts nothing but is still saved.
        if (sort.length > 1) {
            val key = sort[0]
            val direction = sort[1]
            if (key == 'f') {
                if (direction == 'a') {
                    if (items.size > 1)
                        // Folders sort by their stored foldersSize and documents by their file
                        // length on disk, read during the sort. Example: "fa" with sizes 300, 10
                        // and 50 gives 10, 50, 300.
                        items.sortBy { if (it.pdfPath.isEmpty()) it.foldersSize else File(it.pdfPath).length() }
                } else if (items.size > 1)
                    items.sortByDescending {
                        if (it.pdfPath.isEmpty()) it.foldersSize else File(it.pdfPath).length()
                    }
            } else if (key == 'n') {
                if (direction == 'a') {
                    if (items.size > 1)
                        // Names compare by character code, so uppercase names sort before
                        // lowercase ones.
                        items.sortBy { if (it.pdfPath.isEmpty()) it.folderName else File(it.pdfPath).name }
                } else if (items.size > 1)
                    items.sortByDescending {
                        if (it.pdfPath.isEmpty()) it.folderName else File(it.pdfPath).name
                    }
            } else if (key == 'd') {
                if (direction == 'a') {
                    if (items.size > 1)
                        items.sortBy {
                            // Folders use folderLastModified from the store, and documents use the
                            // file's modification time in milliseconds.
                            if (it.pdfPath.isEmpty()) it.folderLastModified
                            else File(it.pdfPath).lastModified()
                        }
                } else if (items.size > 1)
                    items.sortByDescending {
                        if (it.pdfPath.isEmpty()) it.folderLastModified
                        else File(it.pdfPath).lastModified()
                    }
            }
            // loadList reads this saved key the next time it builds the list.
            val editor = repository.context.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
            editor.putString("sorting", sort)
            editor.apply()
        }
    }
}
