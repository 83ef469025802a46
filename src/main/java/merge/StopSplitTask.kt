/*
 * Deletes the PDF parent record with this id, ignoring any exception the delete throws.
 */
package merge

import app.database.FolderPdfDao

class StopSplitTask(
    private val splitter: FolderPdfDao,
    private val pageIndex: Int
) {

    suspend fun run() {
        try {
            splitter.deletePdfParentById(pageIndex)
        } catch (_: Exception) {
        }
    }
}
