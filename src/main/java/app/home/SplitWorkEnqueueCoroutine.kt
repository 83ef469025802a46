/*
 * Hands a split job to WorkManager by writing the page bounds, file index, source path and output
 * name into AppState. The request built here carries only a tag. It also clears the progress
 * fields on Home.taskInfo and records a notification entry whose position is stored in
 * taskInfo.dataIndex. If either bound is empty, it deletes the temporary file and dismisses the
 * progress dialog instead.
 */
package app.home

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.settings.AppState
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.workManager.MyPdfWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitWorkEnqueueCoroutine(
    private val startPage: String,
    private val endPage: String,
    private val fileIndex: Int,
    private val outputName: String,
    private val displayName: String,
    private val home: Home
) {
    suspend fun run() {
        // Both bounds must be non-empty; an input such as ",5" yields an empty start and falls to
        // the else branch.
        if (startPage.isNotEmpty() && endPage.isNotEmpty()) {
            AppState.endPage = endPage
            AppState.startPage = startPage
            AppState.selectedFileIndex = fileIndex
            // The caller passes the source PDF path as outputName, and the chosen display name as
            // displayName.
            AppState.sourcePath = outputName
            AppState.outputName = displayName
            val taskInfo = Home.taskInfo
            // Progress fields are reset before the new job. With a null task, nothing is reset.
            taskInfo?.outputPath = ""
            taskInfo?.total = 0
            taskInfo?.processed = 0
            home.workManager = WorkManager.getInstance(home.requireContext())
            val notificationInfo =
                ImageToPdfFunctions.createNotificationInfo("HOME")
            val currentTask = Home.taskInfo
            // A dataIndex of -1 means no slot yet: the entry is appended and the index points at
            // it. With two entries already present, the index becomes 2.
            if (currentTask != null && currentTask.dataIndex == -1) {
                AppState.notifications.apply {
                    add(notificationInfo)
                    Home.taskInfo?.dataIndex = size - 1
                }
            } else if (currentTask != null) {
                val dataIndex = currentTask.dataIndex
                val notifications = AppState.notifications
                // A valid existing slot is overwritten unless its entry was dismissed; in that
                // case both the entry and the index stay as they are. An out-of-range index is
                // re-pointed to a newly appended entry. With a null task, no notification is
                // recorded.
                if (dataIndex < notifications.size && currentTask.dataIndex >= 0) {
                    if (!notifications[currentTask.dataIndex].isDismissed) {
                        notifications[currentTask.dataIndex] = notificationInfo
                    }
                } else {
                    notifications.apply {
                        add(notificationInfo)
                        Home.taskInfo?.dataIndex = size - 1
                    }
                }
            }
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(MyPdfWorker::class.java)
                .addTag(notificationInfo.workManagerTag)
                .build()
            val workManager = home.workManager
            if (workManager != null) {
                // With KEEP, a request whose tag matches unfinished unique work is dropped and the
                // existing work continues.
                workManager.enqueueUniqueWork(
                    notificationInfo.workManagerTag,
                    ExistingWorkPolicy.KEEP,
                    request
                )
            }
        }
        else  {
            // This cleanup path deletes the file on the current dispatcher but dismisses the
            // dialog on Main.
            val tempFile = home.tempFile
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete()
            }
            withContext(Dispatchers.Main) {
                home.dialogModel?.dialog?.dismiss()
            }
        }
    }
}
