/*
 * Runs a PDF split as a WorkManager coroutine worker in the foreground. doWork first posts a
 * low-priority notification built from the newest entry of AppState.notifications and promotes the
 * worker with it. It then hands the split settings stored in AppState (source path, page range,
 * output name) to whichever holder matches that entry's fromWhere. Both steps call
 * AppState.notifications.last(), which throws on an empty list, so an entry must be queued and the
 * AppState settings filled before the work starts.
 */
package com.quaverel.imagetopdfconverter.workManager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import app.settings.AppState

class SplitWorker(private val appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val channelName = "Splitting"

    @SuppressLint("UnspecifiedImmutableFlag")
    suspend fun sendForegroundNotification(text: String) {
        val intent = Intent(appContext, appContext.javaClass)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The most recently queued task owns this notification
        val notificationData = AppState.notifications.last()
        intent.putExtra(notificationData.notificationId, notificationData.notificationFlags)
        val notificationManager=appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // passed there. Older versions get FLAG_UPDATE_CURRENT, which refreshes the extras of an
        // existing pending intent with request code 0.
        val pendingIntent =if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else{
            PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Notification channels exist only from Android 8 (O); creating a channel whose id already
        // exists just updates its name instead of adding a second one.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            val notificationChanel= NotificationChannel(notificationData.notificationChannel,channelName,NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChanel)
        }
        val notification = NotificationCompat.Builder(appContext, notificationData.notificationChannel)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(text)
            .setContentText("")
            .setSmallIcon(imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R.drawable.splashicon)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(false)
            .build()
        // The entry's notificationFlags serves as the notification id for both setForeground and
        // notify, so posting again under the same id replaces this notification.
        val foregroundInfo = ForegroundInfo(notificationData.notificationFlags, notification)
        setForeground(foregroundInfo)
        notificationManager.notify(notificationData.notificationFlags,notification)
    }

    override suspend fun doWork(): Result {
        Log.i("worker1", "doWork: worker Started")
        val textToGive = appContext.getString(imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R.string.splitingstarted)
        sendForegroundNotification(textToGive)
        // Any fromWhere other than PDFVIEW goes to AllPdf.splitViewModel, and PDFVIEW goes to
        // PdfViewFragment.pageSelectionState.
        val isSuccess = if (AppState.notifications.last().fromWhere != "PDFVIEW") {
            AllPdf.splitViewModel?.pdfSplittingForExternal(appContext, AppState.sourcePath, AppState.startPage.toInt(), AppState.endPage.toInt(), AppState.outputName)
        } else {
            PdfViewFragment.pageSelectionState?.pdfSplittingForExternal(appContext, AppState.sourcePath, AppState.startPage.toInt(), AppState.endPage.toInt(), AppState.outputName)
        }
        // If the chosen holder is null, the safe call yields null and the work reports failure.
        // Any non-null return counts as success, whatever its value.
        return if (isSuccess != null) Result.success() else Result.failure()
    }
}
