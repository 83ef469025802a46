/*
 * Toggles a gallery image's selection by asking the listener first with the target state; the
 * model flag and check icon change only when the listener's result is not -1, so a refused change
 * leaves the row as it was.
 */
package app.adapter.actions

import app.selection.SelectionState
import com.quaverel.imagetopdfconverter.adapter.GalleryRecycler
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class GalleryToggleSelectAction(
    private val recycler: GalleryRecycler,
    private val position: Int,
    private val holder: GalleryRecycler.ViewHolder
) :  () -> Unit {
    override fun invoke() {
        if (recycler.images[position].isSelected) {
            // A result of -1 means the listener refused; any other value accepts the change.
            if (recycler.listener.onItemClick(recycler.images[position].file,
                    position, SelectionState.Unselected,"selection") != -1
                ) {
                recycler.images[position].isSelected = false
                holder.selectionImage.setImageResource(R.drawable.unselected_gallery)
            }
        } else {
            if (recycler.listener.onItemClick(recycler.images[position].file,
                    position,SelectionState.Selected,"selection") != -1) {
                // The model flag is set together with the icon, so a rebound row shows the same
                // state.
                recycler.images[position].isSelected = true
                holder.selectionImage.setImageResource(R.drawable.checked)
            }
        }
    }
}
