/*
 * Runs a multi-file PDF merge as a foreground WorkManager job. doWork first shows an ongoing
 * notification, then reads the most recent AppState notification entry to decide whether this is a
 * merge request. runBrivaDex copies Home's selection into BrivaDexFragment's shared list and sorts
 * paths on the MergeClass instance into unlocked files and password-locked ones. It hands the rest
 * to StartMergerJob on the main thread. A nonzero cancelRequested value on the MergeClass is
 * checked at several points; it is reset to zero and the merge stops there.
 */
package com.quaverel.imagetopdfconverter.workManager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.model.PathModel
import app.settings.AppState
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import merge.MergeClass
import merge.StartMergerJob
import java.io.File

/**
 * Runs an image merge as a foreground worker; the job's settings come from AppState and
 * BrivaDexFragment rather than from its WorkerParameters.
 */
class MergeWorkManager(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * User-visible channel label; the channel id itself comes from the notification entry.
     */
    private val channelName = "Merging"

    @SuppressLint("UnspecifiedImmutableFlag")
    private suspend fun sendForegroundNotification(message: String) {
        val notificationIntent = Intent(context, context::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The newest notification entry supplies the channel id, the extra's key and the
        // notification id; doWork reads the same last entry again.
        val notifa = AppState.notifications.last()
        notificationIntent.putExtra(notifa.notificationId , notifa.notificationFlags)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, so older versions skip creation and the
        // builder's channel id has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notifa.notificationChannel,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(context, notifa.notificationChannel)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(message)
            .setContentText("")
            .setSmallIcon(R.drawable.splashicon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(false)
            .build()

        // notificationFlags serves as the notification id for both the foreground info and notify,
        // so the posted notification updates the foreground one instead of adding a second.
        val foregroundInfo = ForegroundInfo(notifa.notificationFlags, notification)
        setForeground(foregroundInfo)
        notificationManager.notify(notifa.notificationFlags, notification)
    }

    /**
     * The result reflects AppState.isSuccess, not anything runBrivaDex returns, so an early return
     * or a non-merge request still reports whatever isSuccess already holds.
     */
    override suspend fun doWork(): Result {
        val startProgress = context.getString(R.string.mergingstart)
        sendForegroundNotification(startProgress)
        val fromWhere: String = AppState.notifications.last().fromWhere
        if (fromWhere == "MERGE") {
            val adManager = BrivaDexFragment.mergeInstance
            if (adManager != null) {
                runBrivaDex(adManager)
            }
        }
        return if (AppState.isSuccess) Result.success() else Result.failure()
    }

    private suspend fun runBrivaDex(adManager: MergeClass) {
        val notifications = AppState.notifications
        val safeOutputName = AppState.outputName
        // The entry is marked dismissed only when selectedIndex is inside the list; -1 or a value
        // equal to the size is skipped.
        val dismissIndex = adManager.selectedIndex
        if (dismissIndex < notifications.size && dismissIndex >= 0) {
            notifications[dismissIndex].isDismissed = true
        }

        // A pending cancel request is consumed and stops the merge
        if (adManager.cancelRequested != 0) {
            adManager.cancelRequested = 0
            return
        }

        // Both lists are emptied before refilling so paths from an earlier merge on this shared
        // instance are not carried over.
        adManager.selectedPaths.clear()
        adManager.pendingPages.clear()

        val selectedList = BrivaDexFragment.selectedItems
        // The shared list is cleared and refilled in place, so other code holding
        // BrivaDexFragment.selectedItems sees the new selection.
        selectedList.clear()
        selectedList.addAll(Home.selectedImages)

        if (adManager.cancelRequested != 0) {
            adManager.cancelRequested = 0
            return
        }

        if (selectedList.isEmpty()) {
            return
        }

        adManager.coverFile = null
        // The first item gives a cover file only when its idParent is not -1; otherwise coverFile
        // stays null.
        adManager.coverFile = selectedList[0].takeIf { it.idParent != -1 }?.let { File(it.firstImagePath) }
        adManager.outputDirectory = ImageToPdfFunctions.getPdfDir(context)
        // With an output name of "report", this becomes "<pdf dir>/report.pdf".
        val outputName = File(adManager.outputDirectory, "$safeOutputName.pdf").absolutePath
        var index = 0

        for (imageModel in selectedList) {
            // Throws if the counter has wrapped past Int.MAX_VALUE into negatives.
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            if (adManager.cancelRequested != 0) {
                adManager.cancelRequested = 0
                return
            }
            // Locked PDFs wait for their password and keep their list position, so with items
            // [open, locked, open] the locked one is stored as index 1.
            if (!imageModel.encryption) {
                adManager.selectedPaths.add(imageModel.pdfPath)
            } else {
                adManager.pendingPages.add(PathModel(imageModel.pdfPath, index))
            }
            index++
        }
        // Runs StartMergerJob on the main dispatcher; this coroutine resumes only after run()
        // returns.
        withContext(Dispatchers.Main) {
            StartMergerJob(adManager, outputName, context).run()
        }
    }
}
