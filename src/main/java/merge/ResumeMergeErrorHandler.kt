/*
 * Shows the merge result with true as its flag, then posts -3 as progress.
 */
package merge

import android.content.Context

class ResumeMergeErrorHandler(
    private val merger: MergeClass,
    private val context: Context
) {

    fun run() {
        merger.showMergeResult(context, true)
        merger.progressLiveData.value = -3
    }
}
