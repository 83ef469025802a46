/*
 * Merges a list of PDF files into one output stream with iText, then saves the result as a project
 * and reports progress through LiveData and a notification. Work starts in onItemSelected, which
 * unlocks password-protected files one index at a time and, past the last index, launches
 * resumeMerge on Dispatchers.IO. resumeMerge runs mergePdfFiles, which falls back to the
 * memory-checked brivaDex, then mergePdfsAttrib to build page items, then saves a cover and a
 * database entry. The instance fields are state shared by these steps: selectedPaths is the source
 * list, totalPages the notification maximum, progressCount the running position, and selectedIndex
 * picks the AppState.notifications entry for every notification. Cancellation is polled through
 * cancelRequested: any nonzero value stops the step that sees it, and every check except the one
 * in mergePdfsAttrib resets it to 0.
 */
package merge

import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLinkBuilder
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import com.quaverel.imagetopdfconverter.workManager.StopMerger
import com.itextpdf.text.Document
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import com.itextpdf.text.io.RandomAccessSourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.RandomAccessFileOrArray
import app.database.FolderPdfDao
import app.settings.AppState
import app.model.PathModel
import app.model.WholeProjectModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Each run overwrites the mutable fields, so two runs on one instance would share counters, lists
 * and the cancel flag; appContext is the context used by the launched merge and the password
 * dialog.
 */
class MergeClass(val appContext: Context) {

    /**
     * Passed unchanged as the first argument of savePdfToDatabase.
     */
    var mergeKey = 0
    var progressDialog: Dialog? = null
    var totalPages = 0
    /**
     * Set only from savePdfToDatabase; when it is null after the save step, resumeMerge runs
     * ResumeMergeErrorHandler.
     */
    var mergeResult: Int? = null
    /**
     * Assigned only in updateProgressNotification; reading it before the first progress update
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notification: NotificationCompat.Builder
    /**
     * Loop flag of waitForMemory; the callback in brivaDex clears it to end the wait.
     */
    var memoryCheckActive = false
    var progressCount = 0
    /**
     * mergeJob holds the coroutine launched by onItemSelected; cancelling it makes ensureActive in
     * the stored-item branch of mergePdfsAttrib throw.
     */
    var cancelRequested = 0; var mergeJob: Job? = null
    var coverFile: File? = null
    var outputFile: File? = null
    var outputDirectory: File? = null
    val pendingPages: ArrayList<PathModel> = ArrayList()
    var progressLiveData = MutableLiveData(0)
    var pageItems: ArrayList<WholeProjectModel> = ArrayList()
    /**
     * Same object as progressLiveData, so observers of either see 0 at first, -4 at the start of
     * mergePdfsAttrib and after a failed merge, -3 when nothing is left to merge, and positive
     * counts otherwise.
     */
    val mergeProgress: MutableLiveData<Int> = progressLiveData
    var pdfPath: String? = ""
    /**
     * -1 selects no entry; every notification method checks the range and does nothing outside it.
     */
    var selectedIndex = -1
    /**
     * The source PDFs; mergePdfFiles, mergePdfsAttrib and the cover step read this list, not
     * selectedPages.
     */
    val selectedPaths: ArrayList<String> = ArrayList()

    /**
     * Opens each source only after waitForMemory reports enough memory, then copies pages as
     * mergePdfFiles does. A file whose check reports too little memory gets no reader, so it is
     * left out of the output while the merge goes on. Returns false on cancel or on any exception.
     */
    suspend fun brivaDex(context: Context, srcList: List<String>, targetPDF: OutputStream): Boolean {
        try {
            val document = Document()
            val readers = ArrayList<PdfReader>()
            try {
                for (s in srcList) {
                    var reader: PdfReader? = null
                    var failed = false
                    if (cancelRequested != 0) {
                        cancelRequested = 0
                        return false
                    }
                    // open the file only while enough memory is available
                    waitForMemory(context) { hasMemory ->
                        if (hasMemory != null) {
                            if (hasMemory) {
                                // The third argument asks iText for partial reading, so page data
                                // is loaded as pages are used rather than all at open.
                                reader = PdfReader(s, null, true)
                                memoryCheckActive = false
                            } else {
                                reader?.let {
                                    it.close()
                                    memoryCheckActive = false
                                    failed = true
                                }
                            }
                        }
                        reader?.let {
                            readers.add(it)
                            totalPages += it.numberOfPages
                        }
                    }
                    if (failed) {
                        return false
                    }
                }
            } catch (e: Exception) {
                return false
            }
            // Example: files of 3 and 5 pages give 8 + 2 = 10; the per-file steps below move
            // progress to 1 and 2, and mergePdfsAttrib's per-page steps for unstored files add 8
            // more, reaching 10.
            totalPages += srcList.size
            val copy = PdfWriter.getInstance(document, targetPDF)
            document.open()
            val content = copy.directContent
            var pageCounter = 0
            // Progress advances once per source file, not per page, and is posted on Main because
            // LiveData.value must be set on the main thread.
            for (reader in readers) {
                pageCounter++
                withContext(Dispatchers.Main) {
                    progressLiveData.value = pageCounter
                    progressCount = pageCounter
                    updateProgressNotification(context, pageCounter)
                }
                var page = 1
                while (page <= reader.numberOfPages) {
                    if (cancelRequested != 0) {
                        cancelRequested = 0
                        return false
                    }
                    // The size must be set before newPage because iText applies it to the page
                    // newPage starts, so each output page keeps its source page's size.
                    document.setPageSize(reader.getPageSize(page))
                    document.newPage()
                    val importedPage = copy.getImportedPage(reader, page)
                    // The imported page is drawn as a template at the origin, covering the new
                    // page of equal size.
                    content.addTemplate(importedPage, 0.0F, 0.0F)
                    page++
                }
            }
            // The stream is flushed and closed here, so callers cannot write to it after a
            // successful merge.
            document.close()
            copy.close()
            targetPDF.flush()
            targetPDF.close()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Reports through callback: false when available memory is below threshold × (total MB /
     * 1000), true otherwise. With a 216 MB threshold and 3,800 MB total, integer division gives 3,
     * so the limit is 648 MB. The loop ends after a false result, when the callback clears
     * memoryCheckActive, or when the system reports lowMemory; otherwise it calls back again. It
     * blocks the calling thread rather than suspending.
     */
    fun waitForMemory(context: Context, callback: (Boolean?) -> Unit) {
        memoryCheckActive = true
        while (memoryCheckActive) {
            // Each getMemoryInfo call takes a new snapshot, so the values compared can come from
            // different moments.
            val availMemMB = getMemoryInfo(context).availMem / 1048576L
            val thresholdMB = getMemoryInfo(context).threshold / 1048576L
            val totalMemMB = getMemoryInfo(context).totalMem / 1048576L
            val thresholdLimit = thresholdMB * (totalMemMB / 1000)
            if (availMemMB < thresholdLimit) {
                memoryCheckActive = false
                callback(false)
            } else {
                callback(true)
            }
            if (getMemoryInfo(context).lowMemory) {
                memoryCheckActive = false
            }
        }
    }

    /**
     * Opens every source first while summing totalPages, then writes pages in order into
     * targetPDF. Any exception while opening hands the whole list and the same stream to brivaDex;
     * an exception while writing returns false.
     */
    suspend fun mergePdfFiles(context: Context, srcList: List<String>, targetPDF: OutputStream): Boolean {
        return try {
            val document = Document()
            val streams = ArrayList<PdfReader>()
            // Counting restarts here. brivaDex does not reset it, so the fallback adds onto
            // whatever was counted before the failure.
            totalPages = 0
            try {
                for (s in srcList) {
                    if (cancelRequested != 0) {
                        cancelRequested = 0
                        return false
                    }
                    // forceRead false keeps the factory from reading each whole file into a byte
                    // array.
                    val sourceFactory = RandomAccessSourceFactory()
                    sourceFactory.setForceRead(false)
                    sourceFactory.setUsePlainRandomAccess(false)
                    val src = sourceFactory.createBestSource(s)
                    val stream = PdfReader(RandomAccessFileOrArray(src), null)
                    streams.add(stream)
                    totalPages += stream.numberOfPages
                    Log.i("totalpages", "mergePdfFiles: $totalPages")
                }
            } catch (e: Exception) {
                // fall back to opening the files one by one with memory checks
                return brivaDex(context, srcList, targetPDF)
            }
            val copy = PdfWriter.getInstance(document, targetPDF)
            document.open()
            val content = copy.directContent
            var pageCounter = 0
            // One unit per source file is added here as well, matching brivaDex. This keeps the
            // notification maximum the same on both paths.
            totalPages += srcList.size
            Log.i("totalpages", "mergePdfFiles: $totalPages")
            for (stream in streams) {
                // Cancellation is checked before each file as well as before each page.
                if (cancelRequested != 0) {
                    cancelRequested = 0
                    return false
                }
                pageCounter++
                withContext(Dispatchers.Main) {
                    progressLiveData.value = pageCounter
                    progressCount = pageCounter
                    updateProgressNotification(context, pageCounter)
                }
                var page = 1
                while (page <= stream.numberOfPages) {
                    if (cancelRequested != 0) {
                        cancelRequested = 0
                        return false
                    }
                    document.setPageSize(stream.getPageSize(page))
                    document.newPage()
                    content.addTemplate(copy.getImportedPage(stream, page), 0.0F, 0.0F)
                    page++
                }
            }
            document.close()
            copy.close()
            targetPDF.flush()
            targetPDF.close()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds pageItems, the page list later given to savePdfToDatabase. Files without a stored
     * project are rendered page by page; stored ones are rebuilt from their database images with
     * fresh copies of the image files. progressCount continues from where the merge left it, one
     * step per page or image.
     */
    suspend fun mergePdfsAttrib(context: Context, dao: FolderPdfDao) {
        pageItems.clear()
        withContext(Dispatchers.Main) {
            progressLiveData.value = -4
        }
        // Each path is paired by index with BrivaDexFragment.selectedItems. Indices outside that
        // list are skipped without producing pages.
        selectedPaths.forEachIndexed { index, path ->
            if (cancelRequested != 0) {
                return
            }
            if (index < BrivaDexFragment.selectedItems.size && index >= 0) {
                if (BrivaDexFragment.selectedItems[index].idParent == -1) {
                    // not stored in the database: render every page to an image
                    try {
                        // This reader only counts pages and is closed before rendering starts.
                        val reader = PdfReader(path)
                        val pageCount = reader.numberOfPages
                        reader.close()
                        for (page in 0 until pageCount) {
                            // Counted before rendering, so a page that fails or gives no image
                            // still advances progress.
                            progressCount++
                            try {
                                val image = ImageToPdfFunctions.getPdfPageImage(page, path, context)
                                if (image != null) {
                                    pageItems.add(WholeProjectModel(image))
                                }
                                withContext(Dispatchers.Main) {
                                    ensureActive()
                                    progressLiveData.value = progressCount
                                    updateProgressNotification(context, progressCount)
                                }
                            } catch (e: Exception) {
                                // skip a page that cannot be rendered
                            }
                        }
                    } catch (e: Exception) {
                        // skip a file that cannot be opened
                    }
                } else {
                    for (image in dao.getImagesByNo(BrivaDexFragment.selectedItems[index].idParent)) {
                        progressCount++
                        val overlays = dao.getStickerImages(image.idImagesModel)
                        val texts = dao.getStickerTexts(image.idImagesModel)
                        // The new project gets its own copies; an empty path comes back unchanged
                        // from saveImageCopy.
                        val originalPath = saveImageCopy(context, image.originalImgPath)
                        val editedPath = saveImageCopy(context, image.cropImgPath)
                        for (overlay in overlays) {
                            // Overlays with an empty imgPath have nothing to copy and keep their
                            // empty path.
                            if (overlay.imgPath.length > 0) {
                                // The overlay object is changed in place, and that same object
                                // goes into the new model.
                                overlay.imgPath = saveImageCopy(context, overlay.imgPath)
                            }
                        }
                        pageItems.add(
                            WholeProjectModel(
                                originalPath, editedPath, "", image.rotationDegree, image.hFlip, image.vFlip,
                                image.filterPosition, null, image.brightness, image.contrast, image.details, "", 0,
                                8388659, R.color.mainTextIcon, texts, overlays
                            )
                        )
                        withContext(Dispatchers.Main) {
                            // Throws CancellationException once the job is cancelled, ending this
                            // pass and resumeMerge with it.
                            ensureActive()
                            progressLiveData.value = progressCount
                            updateProgressNotification(context, progressCount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the merged PDF to targetPath, builds page items, saves a cover and a database record,
     * deletes every file listed in selectedPages and runs ResumeMergeFinisher on Main. A failed
     * PDF merge deletes the same files and returns without the finisher; a cancel seen after
     * mergePdfsAttrib returns before the cover, save and deletion.
     */
    suspend fun resumeMerge(
        context: Context,
        targetPath: String,
        selectedPages: List<PathModel>
    ) {
        var currentBitmap: String? = null
        // Opening creates or truncates targetPath before any page is written; the merge code
        // closes this stream on success.
        val output = FileOutputStream(targetPath)
        val directory = File(targetPath).parent
        Log.i("mergesteps", "resumeMerge: step1")
        val mergeSuccess = mergePdfFiles(context, selectedPaths, output)
        if (!mergeSuccess) {
            for (k2 in selectedPages) {
                val f = File(k2.path)
                if (f.exists()) f.delete()
            }
            withContext(Dispatchers.Main) {
                progressLiveData.value = -4
            }
            // The task is marked not running only if selectedIndex still points inside
            // AppState.notifications.
            if (selectedIndex < AppState.notifications.size && selectedIndex >= 0) {
                AppState.notifications[selectedIndex].isDismissed = false
            }
            return
        }
        Log.i("mergesteps", "resumeMerge: step2")
        val dao = MyAppDatabase.getDatabase(context).dao()
        mergePdfsAttrib(context, dao)
        Log.i("mergesteps", "resumeMerge: step3")
        if (cancelRequested != 0) {
            cancelRequested = 0
            return
        }
        // Without a cover, page 0 of the first selected file is rendered as the cover image; that
        // render is temporary and is deleted after the save.
        if (coverFile == null && selectedPaths.isNotEmpty()) {
            val pageCount = PdfReader(selectedPaths[0]).numberOfPages
            if (pageCount >= 0) {
                currentBitmap = ImageToPdfFunctions.getPdfPageImage(0, selectedPaths[0], context)
                if (currentBitmap != null) {
                    coverFile = File(currentBitmap)
                }
            }
        }
        // The copy uses File(directory, cover.name), a file of the same name beside the merged
        // PDF.
        val savedCover = coverFile?.let { cover ->
            ImageToPdfFunctions.copyFile(context, File(directory, cover.name), cover)
        }
        // savePdfToDatabase runs only when a cover copy exists. Otherwise mergeResult keeps its
        // earlier value.
        if (savedCover != null) {
            mergeResult = ImageToPdfFunctions.savePdfToDatabase(
                mergeKey,
                dao,
                targetPath,
                savedCover,
                "",
                pageItems
            )
        }
        if (currentBitmap != null) {
            val f = File(currentBitmap)
            if (f.exists()) f.delete()
        }
        // On null the error handler runs, and the finisher below still runs after it.
        if (mergeResult == null) {
            withContext(Dispatchers.Main) {
                ResumeMergeErrorHandler(this@MergeClass, context).run()
            }
        } else {
            // pdfPath is passed on as the deep-link argument: the Documents copy where one is a
            // file (before Q), else the merged PDF itself (from Q on the copy answers its folder).
            val savedFinal = ImageToPdfFunctions.copyImageToDir(context, File(targetPath), "", "finalImageSaveExternal")
            pdfPath = savedFinal?.takeIf { it.isFile }?.absolutePath ?: targetPath
        }
        // Runs after both outcomes of the save step.
        for (k2 in selectedPages) {
            val f = File(k2.path)
            if (f.exists()) f.delete()
        }
        withContext(Dispatchers.Main) {
            ResumeMergeFinisher(this@MergeClass, context).run()
        }
    }

    /**
     * Locked files are handled one at a time. The password dialog's answer goes to ItemEditCallback,
     * which calls back with the next index, and only after the last index is the merge launched on
     * Dispatchers.IO.
     */
    fun onItemSelected(selectedPages: List<PathModel>, index: Int, targetPath: String) {
        // A negative index or one past the last item ends the unlock pass.
        if (index >= selectedPages.size || index < 0) {
            if (selectedPaths.isEmpty()) {
                // Setting value here requires this call to be on the main thread.
                progressLiveData.value = -3
            } else {
                // The scope is created fresh, so mergeJob is the only handle that can cancel this
                // run.
                mergeJob = CoroutineScope(Dispatchers.IO).launch {
                    resumeMerge(appContext, targetPath, selectedPages)
                }
            }
        } else {
            val page = selectedPages[index]
            val pagePath = page.path
            if (cancelRequested != 0) {
                cancelRequested = 0
                return
            }
            // The password unlocks a copy of the file, which takes the item's place; a wrong or
            // cancelled one drops the item.
            progressDialog = ImageToPdfFunctions.pdfPasswordDialog(appContext, pagePath) { password ->
                var unlockedPath = "--1"
                if (password != "--1") {
                    ImageToPdfFunctions.decryptPdf(appContext, password, pagePath) { unlocked ->
                        if (unlocked != null) unlockedPath = unlocked.absolutePath
                    }
                }
                // The cast does not copy, so ItemEditCallback gets the caller's own list. It
                // receives unlockedPath as it stands when decryptPdf returns, so only a result
                // delivered during that call replaces "--1".
                ItemEditCallback(this, selectedPages as MutableList<PathModel>, index, targetPath).invoke(unlockedPath)
            }
            progressDialog?.dismiss()
            progressDialog?.show()
        }
    }

    /**
     * Each call queries the system again and returns a new snapshot.
     */
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val service = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        service.getMemoryInfo(mi)
        return mi
    }

    /**
     * Posts the final notification. On success, tapping it opens pdfViewFragment through the nav
     * graph with pdfPath as an argument; the error notification has no tap action. Does nothing
     * when selectedIndex is outside AppState.notifications.
     */
    fun showMergeResult(context: Context, error: Boolean) {
        if (selectedIndex < AppState.notifications.size && selectedIndex >= 0) {
            val text = if (error) context.getString(R.string.errorwhilemergingpdf) else context.getString(R.string.pdfmergesuccesfully)
            val pdfItem = AppState.notifications[selectedIndex]
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val args = Bundle().apply {
                putString("pdfPath", pdfPath)
                putInt("id", -1)
                putBoolean("fromAllpdf", true)
                putBoolean("enc", false)
            }
            val pendingIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.pdfViewFragment)
                .setArguments(args)
                .createPendingIntent()
            // text equals the success string when error is false, so this branch follows error.
            val notification = if (text == context.getString(R.string.pdfmergesuccesfully)) {
                NotificationCompat.Builder(context, pdfItem.notificationChannel)
                    .setSmallIcon(R.drawable.splashicon)
                    .setContentTitle(context.getString(R.string.merge))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build()
            } else {
                NotificationCompat.Builder(context, pdfItem.notificationChannel)
                    .setSmallIcon(R.drawable.splashicon)
                    .setContentTitle(context.getString(R.string.merge))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build()
            }
            // Using notificationFlags + 1 keeps the result notification separate from the progress
            // notification, which uses notificationFlags.
            manager.notify(pdfItem.notificationFlags + 1, notification)
        }
    }

    /**
     * Rebuilds the progress notification on each call with a Cancel action that broadcasts to
     * StopMerger with notifyId. It posts under notificationFlags, so each update replaces the
     * previous one.
     */
    private fun updateProgressNotification(context: Context, progress: Int) {
        if (selectedIndex < AppState.notifications.size && selectedIndex >= 0) {
            val data = AppState.notifications[selectedIndex]
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(context, StopMerger::class.java).apply {
                putExtra("notifyId", data.notificationFlags)
            }
            // notificationFlags as the request code gives each task its own cancel broadcast intent.
            val stopAppScanPendingIntent = PendingIntent.getBroadcast(context, data.notificationFlags, intent, PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(context, data.notificationChannel)
                .setSmallIcon(R.drawable.splashicon)
                .setContentTitle(context.getString(R.string.processing))
                .setContentText(context.getString(R.string.inprogress))
                .setAutoCancel(true)
                .setOngoing(false)
                .addAction(R.drawable.splashicon, context.getString(R.string.cancel), stopAppScanPendingIntent)
            notification = builder
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            // The bar runs one ahead of progress: progress 2 with totalPages 10 shows 3 of 10.
            notification.setProgress(totalPages, progress + 1, false)
            manager.notify(data.notificationFlags, notification.build())
        }
    }

    /**
     * Copies an image into lastSavedImages under a timestamp-based .jpg name and returns the new
     * path. Returns the input path when it is empty, or when the copy gives no file or an empty
     * path.
     */
    fun saveImageCopy(context: Context, path: String): String {
        if (path.isEmpty()) return path
        val created = ImageToPdfFunctions.copyImageToDir(
            context,
            File(path),
            ImageToPdfFunctions.getTimestamp() + ".jpg",
            "lastSavedImages"
        )
        return created?.absolutePath?.takeIf { it.isNotEmpty() } ?: path
    }

}
