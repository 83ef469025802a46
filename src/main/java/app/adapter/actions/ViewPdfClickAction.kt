/*
 * Passes a "view" action and the row's item to the listener for the clicked PDF row.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class ViewPdfClickAction(
    private val position: Int,
    private val recycler: AllPdfRecycler
) : () -> Unit {
    override fun invoke() {

        // Clicks are ignored for positions outside items, while itemAdded is true, or for rows
        // with an empty pdfPath. The range test comes first, so items[position] is read only for a
        // valid index.
        if (position >= recycler.items.size || position < 0 || recycler.itemAdded || recycler.items[position].pdfPath.isEmpty()) {
            return
        }
        recycler.listener.onItemAction(
            position, "view", recycler.items[position])
    }
}
