/*
 * Splits a page range out of a PDF as a foreground WorkManager job. doWork shows an ongoing
 * notification whose tap intent reopens the context's class. It then picks a split handler by the
 * newest AppState notification entry: PdfViewFragment's for "PDFVIEW", Home's otherwise. It passes
 * the source path, page range and output name from AppState, and the job succeeds only when the
 * handler returns a non-null value.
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
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class MyPdfWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * User-visible channel label; the channel id comes from the notification entry.
     */
    private val channelName = "Image_to_PDF"

    @SuppressLint("UnspecifiedImmutableFlag")
    private suspend fun sendForegroundNotification(message: String) {
        val notificationIntent = Intent(context, context::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The newest notification entry supplies the channel id, the extra's key and the
        // notification id, and doWork reads it again for the source screen.
        val notifa = AppState.notifications.last()
        notificationIntent.putExtra(notifa.notificationId , notifa.notificationFlags)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android 12 and later require an explicit mutability flag. Earlier versions use
        // FLAG_UPDATE_CURRENT, so an existing PendingIntent with request code 0 gets this intent's
        // extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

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
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(false)
            .build()

        // The same id is used for the foreground info and notify, so one notification is updated
        // instead of two being shown.
        val foregroundInfo = ForegroundInfo(notifa.notificationFlags, notification)
        setForeground(foregroundInfo)
        notificationManager.notify(notifa.notificationFlags, notification)
    }

    override suspend fun doWork(): Result {
        Log.i("worker1", "doWork: worker Started")
        val startProgress = context.getString(R.string.splitingstarted)
        sendForegroundNotification(startProgress)

        val fileHandler: String?

        val fromWhere: String = AppState.notifications.last().fromWhere
        if (fromWhere != "PDFVIEW") {
            fileHandler = Home.splitHandler?.pdfSplittingForExternal(
                context,
                AppState.sourcePath,
                Integer.parseInt(AppState.startPage),
                Integer.parseInt(AppState.endPage),
                AppState.outputName
            )
        } else {
            fileHandler = PdfViewFragment.fileSelectionState?.pdfSplittingForExternal(
                context,
                AppState.sourcePath,
                Integer.parseInt(AppState.startPage),
                Integer.parseInt(AppState.endPage),
                AppState.outputName
            )
        }

        // A null handler makes the safe call yield null, so a missing handler counts as failure
        // just like a null result.
        return if (fileHandler != null) Result.success() else Result.failure()
    }
}
