/*
 * Turns a chosen page range into a background split or extract job. The range string is parsed
 * into start and end pages, a default output name is built from them, and the user confirms it in
 * a rename dialog. After confirmation, the parameters are written to the shared AppState, and a
 * notification slot is added or reused. A WorkManager job is then queued: SplitWorker when
 * documentId is -1, otherwise MyPdfWorker.
 */
package com.quaverel.imagetopdfconverter.fragment.pdfViewFrag

import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.settings.AppState
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.workManager.MyPdfWorker
import com.quaverel.imagetopdfconverter.workManager.SplitWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PdfViewFragment.pageRangeCoroutine(range: String?) {
    // A null range or "cancel" returns before the progress dialog is shown.
    if (range == null || range == "cancel") return
    withContext(Dispatchers.Main) { splitDialogViews?.dialog?.show() }
    var start = ""
    var end = ""
    // a single page has no comma, a range is given as "start,end"
    if (!range.contains(",")) {
        start = range
        end = range
    } else {
        var first = true
        // Characters before the first comma form start, and all later non-comma characters form
        // end. For example, "2,5" gives start "2" and end "5". "2,5,7" gives end "57". ",5" gives
        // an empty start, and no job is queued later.
        for (c in range) {
            if (c != ',') {
                if (first) {
                    start += c
                } else {
                    end += c
                }
            } else {
                first = false
            }
        }
    }
    // The last four characters are dropped from the file name. "report.pdf" with "2,5" gives
    // "report 2-5", and with "3" gives "report 3". A name shorter than four characters makes
    // removeRange throw, so the base becomes an empty string.
    val defaultName = this.file.name.let { fname ->
        val name = try {
            // drop the ".pdf" extension
            fname.removeRange(fname.length - 4, fname.length).toString()
        } catch (e: Exception) {
            ""
        }
        if (start == end) {
            "$name $end"
        } else {
            "$name $start-$end"
        }
    }
    withContext(Dispatchers.Main) {
        ImageToPdfFunctions.renameDialog(
            defaultName,
            requireContext(),
            if (documentId == -1) file.parent else "",
            true,
            false,
            true,
            false
        ) {

            // A null result returns and leaves the progress dialog as it is. Only "cancel"
            // dismisses it.
            if (it == null) {
                return@renameDialog
            }
            if (it == "cancel") {
                splitDialogViews?.dialog?.dismiss()
                return@renameDialog
            }

            splitDialogViews?.dialog?.show()
            // The rest runs on the IO dispatcher in the fragment's lifecycle scope. The job is
            // cancelled if the fragment's lifecycle is destroyed before it reaches enqueue.
            lifecycleScope.launch(Dispatchers.IO) {
                if (start.isNotEmpty() && end.isNotEmpty()) {
                    // The built request carries no input data. The range, source path and output
                    // name reach the job only through these AppState fields, so they must be set
                    // before the work is enqueued.
                    with(AppState) {
                        endPage = end
                        startPage = start
                        sourcePath = this@pageRangeCoroutine.file.absolutePath
                        outputName = it
                    }
                    if (documentId == -1) {
                        val splitState = PdfViewFragment.pageSelectionState
                        splitState?.outputPath = ""
                        splitState?.pageCount = 0
                        splitState?.progress = 0
                        workManager = WorkManager.getInstance(requireContext())
                        val info = ImageToPdfFunctions.createNotificationInfo("PDFVIEW")
                        with(AppState.notifications) {
                            val current = PdfViewFragment.pageSelectionState
                            // Possible outcomes for the slot: with no state, info is appended. An
                            // index of -1 or outside the list appends info and points the index at
                            // the new last entry. For example, with size 3 and index 5, the list
                            // grows to 4 and the index becomes 3. A valid index whose notification
                            // is not dismissed is overwritten. A valid index whose notification is
                            // dismissed is left unchanged.
                            when {
                                current == null -> add(info)

                                current.currentIndex != -1 ->
                                    if (current.currentIndex >= size || current.currentIndex < 0) {
                                        add(info)
                                        PdfViewFragment.pageSelectionState?.currentIndex = size - 1
                                    } else if (!this[current.currentIndex].isDismissed) {
                                        this[current.currentIndex] = info
                                    }

                                else -> {
                                    add(info)
                                    PdfViewFragment.pageSelectionState?.currentIndex = size - 1
                                }
                            }
                        }
                        val request =
                            OneTimeWorkRequestBuilder<SplitWorker>()
                                .addTag(info.workManagerTag).build()
                        // Using the tag as the unique work name with KEEP means that, if work
                        // under that name is still pending or running, this request is dropped.
                        workManager?.enqueueUniqueWork(
                            info.workManagerTag,
                            ExistingWorkPolicy.KEEP,
                            request
                        )

                    } else {
                        val id = documentId
                        if (id != null) {
                            // The document id is stored as the selected file index. Unlike the
                            // page-range branch, a null fileSelectionState adds no notification,
                            // but the work is still queued.
                            AppState.selectedFileIndex = id
                            val fileState = PdfViewFragment.fileSelectionState
                            fileState?.outputPath = ""
                            fileState?.pageCount = 0
                            fileState?.progress = 0

                            workManager = WorkManager.getInstance(requireContext())
                            val info = ImageToPdfFunctions.createNotificationInfo("PDFVIEW")
                            with(AppState.notifications) {
                                // As in the PdfViewFragment.pageSelectionState branch, info is not appended before
                                // this check.
                                val current = PdfViewFragment.fileSelectionState
                                when {
                                    current == null -> Unit

                                    current.currentIndex != -1 ->
                                        if (current.currentIndex >= size || current.currentIndex < 0) {
                                            add(info)
                                            PdfViewFragment.fileSelectionState?.currentIndex = size - 1
                                        } else if (!this[current.currentIndex].isDismissed) {
                                            this[current.currentIndex] = info
                                        }

                                    else -> {
                                        add(info)
                                        PdfViewFragment.fileSelectionState?.currentIndex = size - 1
                                    }
                                }
                            }
                            val request =
                                OneTimeWorkRequestBuilder<MyPdfWorker>().addTag(info.workManagerTag)
                                    .build()
                            workManager?.enqueueUniqueWork(
                                info.workManagerTag,
                                ExistingWorkPolicy.KEEP,
                                request
                            )
                        }
                    }
                }
            }
        }?.show()
    }
}
