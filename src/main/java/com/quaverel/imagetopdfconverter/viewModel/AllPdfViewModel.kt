/*
 * Holds the list of PDFs a screen shows, fills it through a scan started on a background thread,
 * flags each file as encrypted or not by opening it with iText, and deletes and sorts entries.
 * allItems is the master list and items a second list read by index alongside it; delete rebuilds
 * items from allItems. checkLockStatus posts each model it updates through selectedPdfLiveData and
 * posts null when the pass ends, then applies any indices left in pendingIndices. delete re-sorts
 * with the key that sortFiles saved and then posts the first remaining row, or null, through
 * firstPdfLiveData.
 */
package com.quaverel.imagetopdfconverter.viewModel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import com.itextpdf.text.pdf.PdfReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.GrandModel
import app.pdf.coroutines.ScanContext
import app.pdf.coroutines.emitPdfsFrom
import app.pdf.coroutines.getAllPdfs
import app.pdf.coroutines.listLoadCoroutine
import java.io.File

class AllPdfViewModel(val contextProvider: ScanContext) : ViewModel() {
    private val selectedPdfLazy = lazy { MutableLiveData<GrandModel?>() }
    /**
     * Reading .value forces the lazy at construction, so this LiveData exists from the start; a
     * null value marks the end of a lock-status pass.
     */
    val selectedPdfLiveData: MutableLiveData<GrandModel?> = selectedPdfLazy.value
    val items: ArrayList<GrandModel> = ArrayList()
    // The saved sort key ("sorting" in the Wps preferences).
    private val prefs = contextProvider.context.getSharedPreferences("Wps", Context.MODE_PRIVATE)
    /**
     * Set only for the length of updateSortedFiles, and scanPdfs returns at once while it is true.
     */
    private var isSorting = false
    /**
     * removePdfs deletes only while this is false.
     */
    var isLoading = false
    // The PDFs found by the last scan: the app's own folder, then the rest of the storage.
    val storedFiles = ArrayList<File>()
    val otherFiles = ArrayList<File>()

    val allItems: ArrayList<GrandModel> = ArrayList()
    private val pendingIndices = ArrayList<Int>()
    // Rows to delete; while a scan is still probing files, its end deletes them instead.
    val positionsToRemove get() = pendingIndices
    val pdfItems get() = allItems
    private val spareList1 = ArrayList<GrandModel>()
    private val spareList2 = ArrayList<GrandModel>()

    private val firstPdfLazy = lazy { MutableLiveData<GrandModel?>() }
    val firstPdfLiveData: MutableLiveData<GrandModel?> = firstPdfLazy.value
    private val logTag = "AmbLogs"

    /**
     * emitPdfsFrom runs inside the flow builder, and flowOn moves that work to the IO dispatcher
     * while collectors keep their own context.
     */
    fun storedFilesFlow(file: File) = flow { emitPdfsFrom(file) }.flowOn(Dispatchers.IO)

    fun otherFilesFlow() = flow { getAllPdfs(this@AllPdfViewModel) }.flowOn(Dispatchers.IO)

    /**
     * Null means no key has been saved yet; sortFiles writes this key.
     */
    fun savedSort(): String? = prefs.getString("sorting", null)

    suspend fun checkLockStatus() {
        val x = ArrayList<GrandModel>()
        x.addAll(allItems)
        // Iterates a snapshot copy, because the suspending switches to Main allow allItems to
        // change during the loop.
        for ((i, it) in x.withIndex()){
            // 0: opened normally, non-zero: the file is treated as encrypted
            var reason: Int? = null
            // The inner catches already cover every Exception, so this outer block logs only what
            // a close() call inside them throws.
            try {
                var pdfDocument: PdfReader? = null
                try {
                    // Opening without a password throws BadPasswordException for a
                    // user-password-protected file, giving reason 1; an unreadable file gives
                    // reason 2, and both end as encryption = true, e.g. 2 != 0.
                    pdfDocument = PdfReader(it.pdfPath)
                    pdfDocument.close()
                    reason = 0
                } catch (e: BadPasswordException) {
                    pdfDocument?.close()
                    reason = 1
                } catch (e: InvalidPdfException) {
                    pdfDocument?.close()
                    reason = 2
                }catch (e: Exception){
                    pdfDocument?.close()
                    reason = null
                }
            } catch (e: Exception) {
                Log.i(logTag, "checkLockStatus: ${e.message}")
            }

            // When reason stays null the model keeps its old flags, stays busy and is not posted.
            if (reason != null){
                it.encryption = reason!=0
                it.isBusy = false
                withContext(Dispatchers.Main) {
                    selectedPdfLiveData.value = it
                }
                // items is indexed in parallel with the snapshot; the bounds check skips
                // entries when the two lists differ in length.
                if (i < items.size && i >= 0) {
                    items[i].isBusy = false
                    items[i].encryption = reason!=0
                }
            }
        }
        // Status is written on the snapshot's objects, then the snapshot replaces allItems, so
        // entries added to allItems during the scan are dropped here.
        allItems.clear()
        try {
            allItems.addAll(x)
        }catch (e: Exception){
            Log.i(logTag, "checkLockStatus: ${e.message}")
        }
        // Indices queued during the pass are applied to the restored list here.
        if (pendingIndices.isNotEmpty()){
            delete(pendingIndices)
            pendingIndices.clear()
        }

        // The null tells observers the pass is over.
        withContext(Dispatchers.Main) {
            selectedPdfLiveData.value = null
        }
    }

    /**
     * The caller's list is cleared only after a deletion, so while loading it keeps its positions.
     */
    suspend fun removePdfs(positions: ArrayList<Int>) {
        if (!isLoading) {
            delete(positions)
            positions.clear()
        }
    }

    /**
     * Models are collected first and removed by object afterwards, because removing by index would
     * shift later ones: deleting [1, 3] from five rows would otherwise remove old rows 1 and 4.
     * Out-of-range indices are skipped, and the file is deleted from disk before its row is taken
     * out.
     */
    suspend fun delete(pendingIndices: List<Int>){
            val x = ArrayList<GrandModel>()
            for (i in pendingIndices){
                if (i < allItems.size && i >= 0) {
                    val f = File(allItems[i].pdfPath)
                    if (f.exists()) f.delete()
                    if (i < allItems.size && i >= 0)
                        x.add(allItems[i])
                }
            }
            for (i in x){
                allItems.remove(i)
            }

            items.clear()
            // items is rebuilt from what remains, so it loses any filtering applied earlier.
            items.addAll(allItems)

            // With no saved key allItems keeps its current order; otherwise it is rebuilt sorted
            // with fresh firstItem marks.
            savedSort().let {
                if (it != null){
                    updateSortedFiles(it)
                }
            }

        // The LiveData is set on Main, and it gets null when every row is gone.
        withContext(Dispatchers.Main) {
            if (allItems.isNotEmpty()) {
                firstPdfLiveData.value = allItems[0]
            } else {
                firstPdfLiveData.value = null
            }
        }
    }

    /**
     * Rebuilds allItems as the myFiles group followed by the workspace group, each sorted by the
     * key. The first entry of each group gets firstItem = true. Encryption and busy flags carry
     * over by matching absolute paths, so a stored relative path loses its flags.
     */
    fun updateSortedFiles(sort: String){
        isSorting = true
        val myFiles = ArrayList<File>()
        val workspaces = ArrayList<File>()
        val copies = ArrayList<GrandModel>()
        for (i in allItems){
            copies.add(i.copy())
            if (i.myFiles){
                myFiles.add(File(i.pdfPath))
            }else {
                workspaces.add(File(i.pdfPath))
            }
        }
        sortFiles(myFiles, sort)
        sortFiles(workspaces, sort)
        allItems.clear()
        // a marks the first file of each group; it is set back to true before the workspace group.
        var a = true
        for (f in myFiles){
            var encryption = false
            var isBusyX = false
            // Each file scans every copy, so the rebuild is quadratic in the count; if a path
            // appears twice, the later copy's flags win.
            for (p in copies){
                if (p.pdfPath == f.absolutePath){
                    encryption = p.encryption
                    isBusyX = p.isBusy
                }
            }
            allItems.add(GrandModel(pdfPath = f.absolutePath, myFiles = true, firstItem = a, encryption = encryption, isBusy = isBusyX))
            a = false
        }
        a = true
        for (f in workspaces){
            var encryption = false
            var isBusyX = false
            for (p in copies){
                if (p.pdfPath == f.absolutePath){
                    encryption = p.encryption
                    isBusyX = p.isBusy
                }
            }
            allItems.add(GrandModel(pdfPath = f.absolutePath, myFiles = false, firstItem = a, encryption = encryption, isBusy = isBusyX))
            a = false
        }
        isSorting = false
    }

    /**
     * The coroutine runs on viewModelScope, so it is cancelled when the view model is cleared;
     * each scan starts from a new empty list.
     */
    fun scanPdfs(isExternal: Boolean) {
        try {
            if (isSorting) return
            val list = ArrayList<GrandModel>()
            viewModelScope.launch(Dispatchers.IO) { listLoadCoroutine(this@AllPdfViewModel, list, isExternal) }
        }catch (e: Exception){}
    }

    /**
     * The key's first character picks the field, 'f' size, 'n' name or 'd' last-modified time, and
     * the second picks the direction: 'a' ascending, anything else descending. For example, "nd"
     * puts b.pdf before a.pdf. Keys shorter than two characters neither sort nor get saved. An
     * unknown field leaves the order alone but is still saved.
     */
    fun sortFiles(fileList: MutableList<File>, sort: String) {
        try{
            if (sort.length>1) {
                val firstWord = sort[0]
                val sortType = sort[1]
                if (firstWord=='f') {
                    if (sortType=='a') {
                        if (fileList.size>1) {
                            // File.length() returns 0 for a missing file, so such entries come
                            // first in ascending order.
                            fileList.sortWith { o1, o2 -> compareValues(o1.length().toFloat(), o2.length().toFloat()) }
                        }
                    }else {
                        if (fileList.size>1) {
                            fileList.sortWith { o1, o2 -> compareValues(o2.length().toFloat(), o1.length().toFloat()) }
                        }
                    }
                }else if (firstWord=='n') {
                    if (sortType=='a') {
                        if (fileList.size>1) {
                            // Names compare as plain strings, so the order is case-sensitive:
                            // "Z.pdf" comes before "a.pdf" when ascending.
                            fileList.sortWith { o1, o2 -> compareValues(o1.name, o2.name) }
                        }
                    }else {
                        if (fileList.size>1) {
                            fileList.sortWith { o1, o2 -> compareValues(o2.name, o1.name) }
                        }
                    }
                }else if (firstWord=='d') {
                    if (sortType=='a') {
                        if (fileList.size>1) {
                            // lastModified() is also 0 for a missing file, which places it as the
                            // oldest.
                            fileList.sortWith { o1, o2 -> compareValues(o1.lastModified().toFloat(), o2.lastModified().toFloat()) }
                        }
                    }else {
                        if (fileList.size>1) {
                            fileList.sortWith { o1, o2 -> compareValues(o2.lastModified().toFloat(), o1.lastModified().toFloat()) }
                        }
                    }
                }
                // The key is saved even when the list had fewer than two entries, so savedSort
                // returns it later.
                prefs.edit().putString("sorting", sort).apply()
            }
        }catch (e: Exception){
            Log.i(logTag, "Exception = ${e.message}")
        }
    }

}
