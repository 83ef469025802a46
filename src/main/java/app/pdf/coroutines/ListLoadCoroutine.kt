/*
 * Rebuilds the PDF list of an AllPdfViewModel from two file flows, one over external storage and
 * one from otherFilesFlow. On the first load, while allItems is still empty, each found file is
 * posted at once to firstPdfLiveData as a placeholder. The files are then sorted, turned into
 * GrandModel entries in the caller's list, copied into items, added to allItems and handed to
 * checkLockStatus. On later calls the flows are scanned again, and the list is rebuilt only when
 * the file total differs from allItems. In that case each file keeps its cached encryption flag,
 * and only files not seen before are opened to test for a password.
 */
package app.pdf.coroutines

import android.os.Environment
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.GrandModel
import com.itextpdf.text.pdf.PdfReader
import app.settings.AppState

/**
 * Repopulates the AllPdfViewModel state by scanning the storage directory, reusing the known
 * encryption state of already listed files, then publishes the updated folder list.
 *
 * @param viewModel The [AllPdfViewModel] to repopulate.
 * @param list The [MutableList] of [GrandModel] to be populated.
 * @param forceUpdate When the file count is unchanged, clears the published selection instead of
 * only resetting the pending refresh.
 */
internal suspend fun listLoadCoroutine(viewModel: AllPdfViewModel, list: MutableList<GrandModel>, forceUpdate: Boolean) {
    // The flag stays raised until the rebuilt list, or the decision to skip the rebuild, has been
    // published further down.
    viewModel.isLoading = true
    // Both file lists are emptied so that each call fills them again from the flows and does not
    // pile onto the previous scan.
    viewModel.storedFiles.clear()
    viewModel.otherFiles.clear()
    // Counts the stored files, so that only the first stored entry gets firstItem set to true.
    var index = 0

    // An empty allItems is taken as the first load, with no earlier entries whose encryption flags
    // could be reused.
    if (viewModel.allItems.isEmpty()) {
        Environment.getExternalStorageDirectory().also { directory ->
            viewModel.storedFilesFlow(directory).collect { file: File ->
                viewModel.storedFiles.add(file)
                // LiveData.setValue must run on the main thread, so each placeholder is posted
                // from Main. Placeholders have myFiles and isBusy true and encryption false.
                withContext(Dispatchers.Main) {
                    GrandModel(
                        0, 0
                        , file.absolutePath
                        , ""
                        , false
                        , 0, 0
                        , 0L
                        , ""
                        , 0L, false, true
                        , false, true,
                    ).apply {
                        viewModel.firstPdfLiveData.setValue(this)
                    }
                }
            }
            viewModel.otherFilesFlow().collect { file: File ->
                viewModel.otherFiles.add(file)
                withContext(Dispatchers.Main) {
                    GrandModel(
                        0, 0, file.absolutePath, "", false, 0, 0, 0L, "", 0L, false, true, false, true
                    ).apply {
                        viewModel.firstPdfLiveData.setValue(this)
                    }
                }
            }
            // Both lists are put in the saved sort order before entries are built.
            viewModel.savedSort()?.let { sort ->
                viewModel.sortFiles(viewModel.storedFiles, sort)
                viewModel.sortFiles(viewModel.otherFiles, sort)
            }

            // Stored-file entries have myFiles true and isBusy true. Their encryption stays false
            // here, and checkLockStatus runs on them afterwards.
            viewModel.storedFiles.forEach { file ->
                val pathFile = file.absolutePath
                list.add(
                    GrandModel(
                        0, 0, pathFile, "", false, 0, 0, 0L, "", 0L, false, true, index == 0, true
                    )
                )
                index++
            }

            var otherFirst = true
            // Entries for other files have myFiles false, and only the first of them is flagged as
            // firstItem.
            viewModel.otherFiles.forEach { file ->
                val pathFile = file.absolutePath
                list.add(
                    GrandModel(
                        0, 0, pathFile, "", false, 0, 0, 0L, "", 0L, false, false,
                        otherFirst, true
                    )
                )
                otherFirst = false
            }

            // Each entry is copied into items. The ninth and eleventh constructor slots receive
            // pdfPath and encryption.
            viewModel.items.clear()
            list.forEach {
                viewModel.items.add(
                    GrandModel(
                        it.idParent, it.folderId, it.pdfPath, it.firstImagePath, it.encryption, it.foldersId,
                        it.folderParentId, it.folderLastModified, it.pdfPath, it.foldersSize, it.encryption,
                        it.myFiles, it.firstItem, it.isBusy
                    )
                )
            }
            // allItems is filled only on Main, after the whole list is built. The lock check then
            // moves back to IO because it works on the published entries.
            withContext(Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    viewModel.allItems.addAll(list)
                    viewModel.firstPdfLiveData.setValue(list[0])
                    withContext(Dispatchers.IO) {
                        viewModel.checkLockStatus()
                    }
                } else viewModel.firstPdfLiveData.setValue(null)
                viewModel.isLoading = false
                AppState.isLoading = false
            }
        }
    } else {
        // This branch collects other files before stored files. Neither list is published until
        // the count check below.
        viewModel.otherFilesFlow().collect { file: File ->
            viewModel.otherFiles.add(file)
        }
        Environment.getExternalStorageDirectory().also { directory ->
            viewModel.storedFilesFlow(directory).collect { file: File ->
                viewModel.storedFiles.add(file)
            }

            // The total is compared with allItems to decide whether a rebuild is needed. For
            // example, 3 stored plus 2 other files against 5 listed items means no rebuild.
            if ((viewModel.otherFiles.size + viewModel.storedFiles.size) == viewModel.allItems.size) {
                AppState.isLoading = false
                viewModel.isLoading = false
                val appFlag = AppState.refreshRequested
                // When a refresh was requested or forceUpdate is set, a null is published.
                // Otherwise only the pending-update flag is cleared.
                if (appFlag || forceUpdate) {
                    withContext(Dispatchers.Main) {
                        viewModel.firstPdfLiveData.setValue(null)
                    }
                } else AllPdf.hasPendingUpdate = false
            } else {
                // These parallel lists hold each old path and its encryption flag at the same
                // position. They are captured before allItems is cleared, so the known lock states
                // survive the rebuild.
                val item1 = ArrayList<String>()
                val item2 = ArrayList<Boolean>()
                viewModel.allItems.forEach { typeFileList ->
                    item1.add(typeFileList.pdfPath)
                    item2.add(typeFileList.encryption)
                }

                viewModel.allItems.clear()
                viewModel.savedSort()?.let { sort ->
                    viewModel.sortFiles(viewModel.storedFiles, sort)
                    viewModel.sortFiles(viewModel.otherFiles, sort)
                }

                viewModel.storedFiles.forEach { file ->
                    val pathFile = file.absolutePath
                    // A path seen before reuses its cached flag. A new path is opened with
                    // PdfReader, and only a BadPasswordException marks it as encrypted. For
                    // example, a new locked file gives true, while a damaged or unreadable one
                    // gives false.
                    val bool = if (item1.contains(pathFile)) {
                        val index = item1.indexOf(pathFile)
                        if (index < item2.size && index >= 0) item2[index] else false
                    } else {
                        try {
                            val pdfDocument = PdfReader(pathFile)
                            pdfDocument.close()
                            false
                        } catch (e: BadPasswordException) {
                            true
                        } catch (e: InvalidPdfException) {
                            false
                        } catch (_: Exception) {
                            false
                        }
                    }

                    try {
                        // isBusy is false here because the encryption state is settled above,
                        // unlike on the first load.
                        list.add(GrandModel(0, 0,pathFile,"",bool,0,0,0L,"",0L,false,true,index==0,false))
                        index++
                    } catch (_: Exception) { }
                }

                try {
                    // Separate counter so that only the first other-file entry is marked
                    // firstItem, independent of the stored-file counter.
                    var otherIndex = 0
                    viewModel.otherFiles.forEach { file ->
                        try {
                            val pathFile = file.absolutePath
                            val bool = if (item1.contains(pathFile)) {
                                val index = item1.indexOf(pathFile)
                                if (index < item2.size && index >= 0) item2[index] else false
                            } else {
                            try {
                                val pdfDocument = PdfReader(pathFile)
                                pdfDocument.close()
                                false
                            } catch (e: BadPasswordException) {
                                true
                            } catch (e: InvalidPdfException) {
                                false
                            } catch (_: Exception) {
                                false
                            }
                        }
                        list.add(GrandModel(0, 0,pathFile,"",bool,0,0,0L,"",0L,false,false,otherIndex==0,false))
                        otherIndex++
                        } catch (_: Exception) { }
                    }
                } catch (_: Exception) { }

                viewModel.items.clear()
                list.forEach {
                    viewModel.items.add(
                        GrandModel(
                            it.idParent, it.folderId, it.pdfPath, it.firstImagePath, it.encryption, it.foldersId,
                            it.folderParentId, it.folderLastModified, it.pdfPath, it.foldersSize, it.encryption,
                            it.myFiles, it.firstItem, it.isBusy
                        )
                    )
                }
                // This path publishes the rebuilt list and lowers the view model's flag.
                // checkLockStatus is not called, since new files were already probed above.
                withContext(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        viewModel.allItems.addAll(list)
                        viewModel.firstPdfLiveData.setValue(list[0])
                    } else viewModel.firstPdfLiveData.setValue(null)
                    viewModel.isLoading = false
                }
            }
        }
    }
}
