/*
 * Pending pages first go through the item-by-item selection walk. Otherwise a cancel request is
 * cleared and ends the job, an empty selection posts -1, and the merge resumes on the IO
 * dispatcher.
 */
package merge

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartMergerJob(
    private val merger: MergeClass,
    private val outputPath: String,
    private val context: Context
) {

    suspend fun run() {
        if (merger.pendingPages.isNotEmpty()) {
            merger.onItemSelected(merger.pendingPages, 0, outputPath)
            return
        }

        if (merger.cancelRequested != 0) {
            merger.cancelRequested = 0
            return
        }

        if (merger.selectedPaths.isEmpty()) {
            merger.progressLiveData.value = -1
            return
        }

        withContext(Dispatchers.IO) {
            // Only reached when pendingPages is empty, so resumeMerge gets an empty list here.
            merger.resumeMerge(context, outputPath, merger.pendingPages)
        }
    }
}
