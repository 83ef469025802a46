/*
 * Opens the row menu, anchored at holder.menuClick, for the clicked PDF.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class PdfItemActionClick(
    private val position: Int,
    private val recycler: AllPdfRecycler,
    private val holder: AllPdfRecycler.ViewHolder
) : () -> Unit {
    override fun invoke() {

        // The click is ignored when position is outside items or while itemAdded is true.
        if (position >= recycler.items.size || position < 0 || recycler.itemAdded) {
            return
        }
        recycler.menuListener.onMenuClick(holder.menuClick, position)
    }
}
