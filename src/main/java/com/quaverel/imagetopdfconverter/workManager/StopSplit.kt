/*
 * Handles a broadcast that stops a split task identified by the "notifyId" int extra. For each
 * entry in AppState.notifications whose notificationFlags match, it dispatches by fromWhere.
 * ALLPDF and PDFVIEW delegate to the stopSplit method of the holders those screens keep, while
 * HOME cancels the tagged work and cleans up Home.homeSplit directly. The matched entry is then
 * removed from the shared list.
 */
package com.quaverel.imagetopdfconverter.workManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import app.settings.AppState
import app.model.NotificationData
import java.io.File

class StopSplit : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        val notificationId = intent.getIntExtra("notifyId", 0)
        var dismissedTask: NotificationData? = null
        AppState.notifications.forEach { task ->
            Log.i("eTAG", "onReceive: $notificationId")
            if (task.notificationFlags == notificationId) {
                val workManagerTag = task.workManagerTag
                if (context != null) {
                    if (task.fromWhere == "ALLPDF") {
                        AllPdf.splitViewModel?.stopSplit(context, workManagerTag)
                    } else if (task.fromWhere == "PDFVIEW") {
                        // Both PDF-view holders are sent the stop with the same tag, and a null
                        // holder is skipped by the safe call.
                        PdfViewFragment.pageSelectionState?.stopSplit(context, workManagerTag)
                        PdfViewFragment.fileSelectionState?.stopSplit(context, workManagerTag)
                    }

                    if (task.fromWhere == "HOME") {
                        val data = Home.homeSplit
                        if (data != null) {
                            try {
                                WorkManager.getInstance(context)
                                    .cancelAllWorkByTag(workManagerTag)
                                Log.e("eTAG", "stopAppScan: $workManagerTag")
                            } catch (e: Exception) {
                                Log.e("eTAG", "stopAppScan: ${e.message}")
                            }
                            // outputPath is reset to an empty string rather than null. Page files
                            // are deleted before pages is cleared, since clearing first would lose
                            // their paths.
                            data.pageCount = 0
                            data.progress = 0
                            data.outputPath = ""
                            data.progressLiveData.value=1102233
                            for (pg in data.pages) {
                                val file=File(pg.filePath)
                                if (file.exists()){
                                    file.delete()
                                }
                            }
                            data.pages.clear()
                            // The range check keeps an out-of-range currentIndex, for example -1,
                            // from throwing. The index refers to the list before the matched entry
                            // is removed.
                            if (data.currentIndex < AppState.notifications.size && data.currentIndex>=0){
                                AppState.notifications[data.currentIndex].isDismissed=false
                            }
                        }
                    }
                }
                // The entry is marked for removal even when context is null or fromWhere matches
                // none of the branches above.
                dismissedTask = task
            }
        }
        dismissedTask?.let { AppState.notifications.remove(it) }
    }

}
