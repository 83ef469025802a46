/*
 * Opens the menu for a merge row at the holder's anchorView, choosing the listener method by
 * whether the row's pdfPath is empty.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView

class MergeHolderActionClick(
    private val position: Int,
    private val view: MergeRecyclerForPdfView,
    private val holder: MergeRecyclerForPdfView.ViewHolder
) : () -> Unit {
    override fun invoke() {

        // A position outside itemList ends the click with no listener call.
        if (position >= view.itemList.size || position < 0) {
            return
        }

        if (view.itemList[position].pdfPath.isEmpty()) {
            view.menuListener.onEmptyMenuClick(holder.anchorView, position)
        } else {
            view.menuListener.onMenuClick(holder.anchorView, position)
        }
    }

}
