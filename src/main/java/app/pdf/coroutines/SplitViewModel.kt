/*
 * Cuts a page range out of a PDF on disk into a new PDF, and renders each selected page to an
 * image that drives progress and the thumbnail. The split result is then stored through the app
 * database. One SplitViewModel holds per-run state (pages, progress, outputDir, insertedId,
 * outputPath): pdfSplittingForExternal fills it, and stopSplit or closeStream resets it. Progress
 * goes both to a NotificationCompat progress bar and to progressLiveData, which is written on the
 * main dispatcher; 10000 marks the end of a run. currentIndex picks the AppState.notifications
 * entry whose isDismissed flag is set true while splitting and false again on completion, failure,
 * stop or close.
 */
package app.pdf.coroutines

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.workManager.StopSplit
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.NotificationData
import app.model.WholeProjectModel
import app.settings.AppState

class SplitViewModel {
    /**
     * Pages requested for the current run, computed as abs(to - from) + 1, so from 3 to 5 gives 3;
     * stopSplit and closeStream set it to 0, which the split loop checks to end a run early.
     */
    @JvmField var pageCount = 0
    var outputDir: File? = null
    /**
     * Assigned only inside showProgressNotification, so getNotificationBuilder throws until a
     * progress notification has been shown with a valid currentIndex.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    var insertedId: Int? = null

    /**
     * Counts page indices visited by the split loop, not just pages that rendered, and is passed
     * as the progress bar position.
     */
    var progress = 0
    /**
     * progressData below is the same LiveData object, so observers of either see identical values.
     */
    var progressLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val progressData: MutableLiveData<Int> = progressLiveData
    /**
     * Index into AppState.notifications; any value outside its bounds, such as the initial -1,
     * makes every notification update and isDismissed change here a no-op.
     */
    var currentIndex = -1
    /**
     * Rendered page images of the current run; the first becomes the thumbnail, the list is saved
     * with the database record, and stopSplit deletes these files.
     */
    val pages = ArrayList<WholeProjectModel>()
    @JvmField var outputPath:String? = ""

    fun getNotificationBuilder(): NotificationCompat.Builder {
        return notificationBuilder
    }

    /**
     * from and to are 1-based inclusive page numbers; returns the copied PDF path on success, or
     * null on failure, cancellation or a failed database save.
     */
    suspend fun pdfSplittingForExternal(
        context: Context,
        path:String,
        from:Int,
        to:Int,
        filename:String
    ): String? {
        try {
            if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
                val notifyClass: NotificationData = AppState.notifications[currentIndex]
                notifyClass.isDismissed = true
            }
            val database = MyAppDatabase.getDatabase(context)
            val dao = database.dao()
            pages.clear()

            val splitPdfProcessed = PdfReader(path)
            val pagesProcessed = splitPdfProcessed.numberOfPages //total pages in document
            pageCount = abs(to - from) + 1
            if(pageCount == 0){
                return null
            }
            showProgressNotification(context, pageCount, progress)

            val text1Value = ""
            progress = 0
            // Renders 0-based indices, so from 2 to 4 passes indices 1, 2 and 3 to
            // getPdfPageImage; if from is above to the range is empty and nothing renders.
            for (index in from - 1 until to) {
                if (index > pagesProcessed) {
                    continue
                }
                // Incremented before rendering, so a page whose image comes back null still
                // advances the bar.
                progress++
                val imagePath =
                    ImageToPdfFunctions.getPdfPageImage(index , path, context)
                if (imagePath != null) {
                    pages.add(WholeProjectModel(imagePath, "", ""))

                    // stopSplit can zero pageCount while this loop is running, which ends the run
                    // here without writing a PDF.
                    if(pageCount == 0){
                       return null
                    }
                    showProgressNotification(context, pageCount, progress)
                    // LiveData.setValue must run on the main thread, hence the switch from the
                    // calling dispatcher.
                    withContext(Dispatchers.Main) {
                        progressLiveData.value = progress
                    }
                }
            }
            if(pageCount == 0){
                return outputPath
            }
            outputDir = ImageToPdfFunctions.getPdfDir(context)
            var thumbnailPath: String? = null
            // The split PDF is written as filename.pdf inside the app PDF directory before being
            // copied out.
            val imageFile= File(outputDir, "$filename.pdf")
            // the first extracted page image becomes the thumbnail
            if (pages.isNotEmpty()) {
                val thumbFile = File(pages[0].filePath)
                val bitmap = ImageToPdfFunctions.makeBitmaps(context, thumbFile)
                if (bitmap != null) {
                    outputDir?.let { dir ->
                        thumbnailPath = ImageToPdfFunctions.saveBitmap(context,bitmap, thumbFile.name, "pdfCreation1", dir.absolutePath)?.absolutePath
                    }
                }
            }

            // Builds the comma list that selectPages expects; with from 2, to 4 and a 3-page
            // source, pages above 3 are skipped and the result is "2,3,".
            var pageInfo = text1Value
            (from..to).forEach{i ->
                if(i > pagesProcessed){
                    return@forEach
                }
               pageInfo += "$i,"
            }
            // selectPages narrows the reader to the listed pages, and closing the PdfStamper
            // writes that reduced document to imageFile.
            splitPdfProcessed.selectPages(pageInfo) //extracting pages here
            PdfStamper(splitPdfProcessed, FileOutputStream(imageFile)).close()
            splitPdfProcessed.close()

            // The database record is only saved when a thumbnail was produced; if the save returns
            // null the run reports 10000 and returns null without copying the file.
            if(thumbnailPath != null){
                insertedId = ImageToPdfFunctions.savePdfToDefaultFolder(dao, imageFile.absolutePath, thumbnailPath!!, pages)
                if(insertedId == null){
                    withContext(Dispatchers.Main) {
                        progressLiveData.value = 10000
                    }
                    if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
                        val notifyClass: NotificationData = AppState.notifications[currentIndex]
                        notifyClass.isDismissed = false
                    }
                    return null
                }
            }

            // The result path is the directory returned by copyImageToDir joined with the PDF file
            // name.
            val newFile = ImageToPdfFunctions.copyImageToDir(context,imageFile, "", "finalImageSaveExternal")
            outputPath = "${newFile?.absolutePath}/${imageFile.name}"
            // The result notification is posted before progress reaches 10000, both on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (outputPath == null) {
                    showResultNotification(this@SplitViewModel, context, true)
                } else {
                    showResultNotification(this@SplitViewModel, context, false)
                }
                progressLiveData.value = 10000
            }
            if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
                val notifyClass: NotificationData = AppState.notifications[currentIndex]
                notifyClass.isDismissed = false
            }

            return outputPath
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                progressLiveData.value = 10000
            }
        }
        if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
            val notifyClass: NotificationData = AppState.notifications[currentIndex]
            notifyClass.isDismissed = false
        }
        return null

    }


    /**
     * Cancels the WorkManager jobs under tag, resets run state and removes this run's page images,
     * output directory and database row.
     */
    fun stopSplit(
        context: Context,
        tag: String
    ) {
        try {
            WorkManager.getInstance(context)
                .cancelAllWorkByTag(tag)
            Log.e("eTAG", "stopAppScan: $tag")
        } catch (e: Exception) {
            Log.e("eTAG", "stopAppScan: ${e.message}")
        }
        pageCount = 0
        progress = 0
        outputPath = ""
        // Writes LiveData directly, so this method must be called on the main thread.
        progressLiveData.value = 1102233
        // Iterates a snapshot of pages, because pages is cleared further down.
        val arrayOfPages = ArrayList(pages)
        arrayOfPages.forEach { wholeProject ->
            if (File(wholeProject.filePath).exists()) {
                File(wholeProject.filePath).delete()
            }
        }
        // Deletes the entire output directory recursively, including any files in it that belong
        // to other runs.
        if (outputDir != null) {
            val file = File(outputDir?.path ?: "")
            if (file.exists()) {
                file.deleteRecursively()
            }
        }
        // The row delete runs on a new IO coroutine without waiting for it, and any failure is
        // ignored.
        insertedId?.let { id ->
            val database = MyAppDatabase.getDatabase(context)
            val dao = database.dao()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    dao.deletePdfParentById(id)
                } catch (e: Exception) {

                }
            }
        }
        outputDir = null
        insertedId = null
        pages.clear()
        if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
            val notifyClass: NotificationData = AppState.notifications[currentIndex]
            notifyClass.isDismissed = false
        }
    }

    /**
     * Rebuilds the notification on each call and posts it under notificationFlags, so repeated
     * calls replace one notification instead of stacking new ones.
     */
    fun showProgressNotification(
        context: Context,
        pageCount: Int,
        progress: Int
    ) {

        if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
            val notifyClass: NotificationData = AppState.notifications[currentIndex]
            // Tapping the notification relaunches the app's launch activity with notifyApp and the
            // notification's own id and flags as extras.
            val activityIntent = context.packageManager?.getLaunchIntentForPackage(
                context.applicationContext?.packageName.toString()
            )
            activityIntent!!.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            activityIntent.putExtra(notifyClass.notificationId, notifyClass.notificationFlags)
            activityIntent.putExtra("notifyApp", true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android S and later require an explicit mutability flag on a PendingIntent, so
            // FLAG_MUTABLE is used there and FLAG_UPDATE_CURRENT on older versions.
            val pendingClickIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context,
                        11022,
                        activityIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context,
                        11022,
                        activityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            // The cancel action broadcasts to StopSplit with notificationFlags as both the request
            // code and the notifyId extra, which keeps it distinct per notification.
            val intent = Intent(context, StopSplit::class.java)
            intent.putExtra("notifyId", notifyClass.notificationFlags)
            val pendingIntent = PendingIntent.getBroadcast(
                context, notifyClass.notificationFlags, intent, PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder =
                NotificationCompat.Builder(context, notifyClass.notificationChannel)
                    .setSmallIcon(R.drawable.splashicon)
                    .setContentTitle(context.getString(R.string.spliting))
                    .setContentText(
                        context.getString(
                            R.string.inprogress
                        )
                    )
                    .setAutoCancel(true)
                    .addAction(
                        R.drawable.splashicon,
                        context.getString(R.string.cancel),
                        pendingIntent
                    )
            getNotificationBuilder().setPriority(-1)
            // A determinate bar with pageCount as maximum; 2 of 3 pages shows two thirds full.
            getNotificationBuilder().setProgress(pageCount, progress, false)
            notificationManager.notify(
                notifyClass.notificationFlags, getNotificationBuilder().build()
            )
        }
    }

    /**
     * Resets counters and the page list and posts -1, but unlike stopSplit it deletes no files,
     * cancels no work and must also run on the main thread.
     */
    fun closeStream() {
        pageCount = 0
        progress = -1
        outputPath = ""
        progressLiveData.value = -1
        pages.clear()
        if (currentIndex < AppState.notifications.size && currentIndex >= 0) {
            val notifyClass: NotificationData = AppState.notifications[currentIndex]
            notifyClass.isDismissed = false
        }
    }

    companion object {
        /**
         * Posts under notificationFlags + 1 so the success or error message sits beside the
         * progress notification rather than replacing it.
         */
        private fun showResultNotification(
            viewModel: SplitViewModel,
            context: Context,
            error: Boolean
        ) {
            if (viewModel.currentIndex < AppState.notifications.size && viewModel.currentIndex >= 0) {
                val messageText = if (error) {
                    context.getString(R.string.errorwhilespliting)
                } else {
                    context.getString(R.string.splitsuccessfully)
                }
                val notifyClass: NotificationData = AppState.notifications[viewModel.currentIndex]
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val completedNotification = NotificationCompat.Builder(
                    context,
                    notifyClass.notificationChannel
                )
                    .setSmallIcon(R.drawable.splashicon)
                    .setContentTitle(context.getString(R.string.split))
                    .setContentText(messageText)
                    .setAutoCancel(true)
                    .setPriority(-1)
                    .build()
                notificationManager.notify(
                    notifyClass.notificationFlags + 1,
                    completedNotification
                )
            }
        }
    }
}
