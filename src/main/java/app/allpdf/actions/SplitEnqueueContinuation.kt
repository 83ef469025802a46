/*
 * Starts a PDF split in the background once both page bounds are known, or cleans up when they are
 * not. The split parameters go into shared AppState, the shared split model's progress fields are
 * reset, and a notification slot in AppState.notifications is reserved or reused for the job. A
 * SplitWorker request is then enqueued as unique work, named and tagged with that notification's
 * work tag. If either bound is empty, any existing output file is deleted and the progress dialog
 * is closed.
 */
package app.allpdf.actions

import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.workManager.SplitWorker
import java.io.File
import app.settings.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun splitEnqueue(firstName:String,secondName:String,pdfFile:File,selectedName:String,fragment: AllPdf){
    // Both bounds must be non-empty; an empty one is handled as a failed or abandoned split.
    if(firstName.isNotEmpty() && secondName.isNotEmpty()) {
        // The split parameters go into shared AppState rather than into the work request's input
        // data.
        AppState.endPage = secondName
        AppState.startPage = firstName
        AppState.sourcePath = pdfFile.absolutePath
        AppState.outputName = selectedName

        val model = AllPdf.splitModel
        model?.apply {
            outputPath = ""
            pageCount = 0
            progress = 0
        }

        fragment.workManager = WorkManager.getInstance(fragment.requireContext())
        val newInstance = ImageToPdfFunctions.createNotificationInfo("ALLPDF")
        val notificationsList = AppState.notifications
        // An index of -1 means no slot is reserved yet, so the new notification is appended and
        // its index is remembered.
        if (model?.currentIndex == -1) {
            notificationsList.add(newInstance)
            model?.currentIndex = notificationsList.size - 1
        } else {
            if (model != null) {
                val currentIndex = model.currentIndex
                // An in-range slot is overwritten unless it was dismissed. An out-of-range one
                // appends instead: for example, with size 2 and index 5, the notification lands at
                // index 2.
                if (currentIndex < notificationsList.size && currentIndex >= 0) {
                    val notificationInfo = notificationsList[model.currentIndex]
                    if (notificationInfo.isDismissed) {
                        // Do Nothing
                    } else {
                        notificationsList[model.currentIndex] = newInstance
                    }
                } else {
                    notificationsList.add(newInstance)
                    model.currentIndex = notificationsList.size - 1
                }
            }
        }
        Log.e("eTAG", "stopAppScan: " + newInstance.notificationFlags)
        val build =
            OneTimeWorkRequest.Builder(SplitWorker::class.java)
                .addTag(newInstance.workManagerTag)
                .build()
        // With KEEP, if unique work with this tag already exists, this request is dropped and the
        // existing job continues.
        fragment.workManager?.enqueueUniqueWork(
            newInstance.workManagerTag,
            ExistingWorkPolicy.KEEP,
            build
        )
    }else{
        if (fragment.outputFile?.exists() == true) {
            fragment.outputFile?.delete()
        }
        // This function runs on an IO coroutine, so the dialog is dismissed on the main thread.
        withContext(Dispatchers.Main) {
            fragment.dialogModel?.dialog?.dismiss()
        }
    }

}
