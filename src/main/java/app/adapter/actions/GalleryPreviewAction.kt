/*
 * Reports a preview tap on a gallery image to the listener, passing its file and position with the
 * Unselected state and the "preview" tag.
 */
package app.adapter.actions

import app.selection.SelectionState
import com.quaverel.imagetopdfconverter.adapter.GalleryRecycler

class GalleryPreviewAction(
    private val recycler: GalleryRecycler,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        recycler.listener.onItemClick(
            recycler.images[position].file, position,SelectionState.Unselected,"preview")
    }
}
