/*
 * Takes the answer for one item while the merger walks its items one by one. A pending cancel
 * request is cleared and stops the walk, and a null answer also stops it. Any other answer hands
 * control back to the merger's onItemSelected.
 */
package merge

import app.model.PathModel

class ItemEditCallback(
    private val merger: MergeClass,
    private val items: MutableList<PathModel>,
    private val index: Int,
    private val outputPath: String
) : (String?) -> Unit {

    override fun invoke(newPath: String?) {

        if (merger.cancelRequested != 0) {
            merger.cancelRequested = 0
            return
        }

        if (newPath == null) return

        // "--1" marks the item for removal
        if (newPath == "--1") {
            // The next item now sits at this index, so the walk carries on at index rather than
            // index + 1.
            items.removeAt(index)

            if (merger.cancelRequested != 0) {
                merger.cancelRequested = 0
                return
            }

            merger.onItemSelected(items, index, outputPath)
            return
        }

        // Otherwise record the new path and continue with the next item
        if (merger.cancelRequested != 0) {
            merger.cancelRequested = 0
            return
        }

        val dbIndex = items[index].index
        merger.selectedPaths.add(dbIndex, newPath)
        items[index].path = newPath

        merger.onItemSelected(
            items,
            index + 1,
            outputPath
        )
    }
}
