/*
 * Handles a broadcast that stops a merge task identified by the "notifyId" int extra. It scans
 * AppState.notifications for entries whose notificationFlags equal that id. For a MERGE entry with
 * a live BrivaDexFragment.mergeInstance, it cancels the tagged WorkManager work and the merge
 * coroutine, resets progress state, deletes intermediate and output files, and deletes the
 * database record of the merge result. The matched entry is removed from the shared list
 * afterwards, whether or not any cleanup ran.
 */
package com.quaverel.imagetopdfconverter.workManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import app.settings.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.NotificationData
import java.io.File

class StopMerger : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // A missing extra yields 0, which can only match an entry whose notificationFlags is 0.
        val notificationId = intent.getIntExtra("notifyId", 0)
        var dismissedTask: NotificationData? = null
        AppState.notifications.forEach { task ->
            Log.i("eTAG", "onReceive: $notificationId")
            if (task.notificationFlags == notificationId) {
                val workManagerTag = task.workManagerTag
                if (context != null) {
                    if (task.fromWhere == "MERGE") {
                        val data = BrivaDexFragment.mergeInstance
                        if (data != null) {
                            try {
                                WorkManager.getInstance(context)
                                    .cancelAllWorkByTag(workManagerTag)
                                Log.e("eTAG", "stopAppScan: $workManagerTag")
                            } catch (e: Exception) {
                                Log.e("eTAG", "stopAppScan: ${e.message}")
                            }
                            data.totalPages = 0
                            data.progressCount = 0
                            data.mergeJob?.cancel()
                            data.progressDialog?.dismiss()
                            data.progressLiveData.value=1102233
                            for (item in data.pageItems) {
                                val origFile=File(item.filePath)
                                val cropFile=File(item.cropFilePath)
                                // A failure while deleting one page's original or cropped file is
                                // swallowed, so the remaining pages are still processed.
                                try {
                                    if (origFile.exists()){
                                        origFile.delete()
                                    }
                                    if (cropFile.exists()){
                                        cropFile.delete()
                                    }
                                } catch (e: Exception) {}
                            }
                            for (pp in data.pendingPages) {
                                val file=File(pp.path)
                                if (file.exists()){
                                    file.delete()
                                }
                            }
                            data.outputDirectory?.let {
                                if (it.exists()){
                                    it.deleteRecursively()
                                }
                            }
                            // mergeResult is converted to an Int row id. The delete runs on an IO
                            // coroutine that is not awaited, so onReceive returns before the row
                            // is gone.
                            data.mergeResult?.toInt()?.let {
                                val myDao = MyAppDatabase.getDatabase(context).dao()
                                CoroutineScope(Dispatchers.IO).launch {
                                    myDao.deletePdfParentById(it)
                                }
                            }
                            // These fields are cleared after the cleanup, so a second stop finds
                            // no directory or record left to delete.
                            data.outputDirectory=null
                            data.mergeResult=null
                            data.pendingPages.clear()
                            // The range check keeps an index such as -1, or one equal to the list
                            // size, from throwing. The index refers to the list as it stands
                            // before the matched entry is removed below.
                            if (data.selectedIndex<AppState.notifications.size && data.selectedIndex>=0){
                                AppState.notifications[data.selectedIndex].isDismissed=false
                            }
                        }
                    }
                }
                // Each match overwrites the previous one, so if two entries share the id, only the
                // last is removed and the other stays in the list.
                dismissedTask = task
            }
        }
        // Removal waits until forEach has finished, because changing the list while it is being
        // iterated would disrupt the iteration.
        dismissedTask?.let { AppState.notifications.remove(it) }
    }
}
