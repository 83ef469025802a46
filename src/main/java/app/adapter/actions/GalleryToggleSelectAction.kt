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
        if (recycler.items[position].isSelected) {
            // The listener may refuse the change by returning -1; the item flag and icon then stay
            // as they were.
            if (recycler.listener.onItemStateChanged(recycler.items[position].file,
                    position, SelectionState.Unselected,"selection") != -1
                ) {
                recycler.items[position].isSelected = false
                holder.checkIcon.setImageResource(R.drawable.unselected_gallery)
            }
        } else {
            // A -1 here leaves the item unselected and its icon unchanged.
            if (recycler.listener.onItemStateChanged(recycler.items[position].file,
                    position,SelectionState.Selected,"selection") != -1) {
                recycler.items[position].isSelected = true
                holder.checkIcon.setImageResource(R.drawable.checked)
            }
        }
    }
}
