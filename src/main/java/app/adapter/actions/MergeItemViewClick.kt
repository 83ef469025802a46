/*
 * Handles a tap on a merge row: a row with a pdfPath is reported to onItemCheckChanged as "view",
 * and a row with an empty path is passed to onItemLongClick.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView

class MergeItemViewClick(
    private val position: Int,
    private val view: MergeRecyclerForPdfView
) : () -> Unit {
    override fun invoke() {

        if (position >= view.itemList.size || position < 0) {
            return
        }
        if (view.itemList[position].pdfPath.isNotEmpty()) {
            view.listener.onItemCheckChanged(position,"view")
        } else {
            view.listener.onItemLongClick(position)
        }
    }
}
