/*
 * Scans device images into gallery folders on a background IO coroutine and pushes each folder to
 * observers through liveData, keeping the delivered folders in the folders list.
 * AddImagesCoroutine fills two scratch lists and reports each folder through a callback, and its
 * sort flag decides whether that folder is appended or replaces the first entry.
 */
package com.quaverel.imagetopdfconverter.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.GalleryFolderModel
import app.model.ImageModel
import app.pdf.coroutines.ScanContext
import app.pdf.coroutines.AddImagesCoroutine

class GalleryViewModel(private var repository: ScanContext) : ViewModel() {

    private val liveData by lazy { MutableLiveData<GalleryFolderModel?>() }
    val folderLiveData: MutableLiveData<GalleryFolderModel?> = liveData
    var loading = false
    val folders = ArrayList<GalleryFolderModel>()

    fun loadFolders(){
        if (!loading){
            loading = true
            CoroutineScope(Dispatchers.IO).launch {

                val imagesList = ArrayList<ImageModel>()
                val foldersTempList = ArrayList<GalleryFolderModel>()
                // When sort is false, the folder is appended and posted. When sort is true, the
                // first slot is overwritten if the list has any entries, and an empty pathsList
                // posts null instead of the folder.
                AddImagesCoroutine(imagesList, foldersTempList, { folderData, sort ->
                    if (!sort) {
                        folders.add(folderData)
                        liveData.value = folderData
                    } else {
                        if (folders.isNotEmpty())
                            folders[0] = GalleryFolderModel(folderData.folderName, folderData.pathsList)
                        if (folderData.pathsList.isEmpty())
                            liveData.value = null
                        else liveData.value = folderData
                    }
                }, repository).run(this)
            }
            loading = false
        }
    }
}
