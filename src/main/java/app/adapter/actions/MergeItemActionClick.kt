/*
 * Handles the action button of a merge row: a row with an empty pdfPath is deleted through
 * onItemDelete, and any other row is reported to onItemCheckChanged with "delete".
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView

class MergeItemActionClick(
    private val position: Int,
    private val view: MergeRecyclerForPdfView
) : () -> Unit {
    override fun invoke() {

        if (position >= view.itemList.size || position < 0) {
            return
        }
        if (view.itemList[position].pdfPath.isEmpty()) {
            view.listener.onItemDelete(position)
        } else {
            view.listener.onItemCheckChanged(position,"delete")
        }
    }
}
