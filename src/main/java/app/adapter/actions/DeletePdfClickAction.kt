/*
 * Handles a delete click on a PDF row by passing the position, the action "delete" and the row's
 * item to the listener.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class DeletePdfClickAction(
    private val position: Int,
    private val recycler: AllPdfRecycler
) : () -> Unit {
    override fun invoke() {

        // Positions outside items and any click while itemAdded is true are dropped, so
        // items[position] is only read for a valid index.
        if (position >= recycler.items.size || position < 0 || recycler.itemAdded) {
            return
        }
        recycler.listener.onItemAction(
            position, "delete", recycler.items[position])
    }
}
