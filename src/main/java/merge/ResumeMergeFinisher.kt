/*
 * After a resumed merge, and only when a result exists, marks the app-wide merge as finished,
 * shows the result and posts -2 as progress.
 */
package merge

import android.content.Context
import app.model.NotificationData
import app.settings.AppState

class ResumeMergeFinisher(
    private val merger: MergeClass,
    private val context: Context
) {

    fun run() {
        if (merger.mergeResult != null) {
            AppState.mergeFinished = true
            merger.showMergeResult(context, false)
            merger.progressLiveData.value = -2
        }

        // The selected notification is marked not dismissed; a negative or out-of-range index is
        // skipped instead of throwing.
        if (merger.selectedIndex < AppState.notifications.size && merger.selectedIndex >= 0) {
            (AppState.notifications[merger.selectedIndex] as NotificationData).isDismissed = false
        }
    }
}
