/*
 * Passes a delete tap for one row to HomeRecycler's listener. It does nothing when the position is
 * outside folders.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler

class PageDeleteAction(
    private val position: Int,
    private val recycler: HomeRecycler
) : () -> Unit {

    override fun invoke() {
        // Any position outside 0 until folders.size returns without a call, so folders[position]
        // below cannot throw.
        if (position >= recycler.folders.size || position < 0) return

        if (recycler.folders[position].pdfPath.isEmpty()) {
            recycler.listener.onItemDeleted(position)
            return
        }

        recycler.listener.onItemDeleted(position)
    }
}
