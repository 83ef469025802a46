package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler

class PageDeleteAction(
    private val position: Int,
    private val recycler: HomeRecycler
) : () -> Unit {

    override fun invoke() {
        // A stale position can arrive after the list shrinks, so out-of-range indexes are dropped
        // instead of throwing.
        if (position >= recycler.items.size || position < 0) return

        // Items without a PDF path are routed to a separate callback and never reach the generic
        // delete action.
        if (recycler.items[position].pdfPath.isEmpty()) {
            recycler.listener.onItemDeleteEmpty(position)
            return
        }

        val itemId = recycler.items[position].idParent
        recycler.listener.onItemAction(position, "delete")
    }
}
