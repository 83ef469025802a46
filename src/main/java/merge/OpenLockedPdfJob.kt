/*
 * Resumes the merge on the merger's own app context, using the given output path and items.
 */
package merge

import app.model.PathModel

class OpenLockedPdfJob(
    private val merger: MergeClass,
    private val outputPath: String,
    private val items: List<PathModel>
) {

    suspend fun run() {
        val context = merger.appContext
        merger.resumeMerge(context, outputPath, items)
    }
}
