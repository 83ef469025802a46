/*
 * In selection mode, calls AllPdfRecycler.runWithProgress for the clicked row with the box's
 * current checked state, then flips radioButtonCat.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class PdfCheckToggleOn(
    private val recycler: AllPdfRecycler,
    private val holder: AllPdfRecycler.ViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        if (recycler.selectionMode) {
            // Example: a checked box passes true and becomes unchecked; an unchecked box passes
            // false and becomes checked. position must be a valid index into items.
            if (holder.radioButtonCat.isChecked) {
                AllPdfRecycler.runWithProgress(recycler, recycler.items[position], position, true)
                holder.radioButtonCat.isChecked = false
            } else {
                AllPdfRecycler.runWithProgress(recycler, recycler.items[position], position, false)
                holder.radioButtonCat.isChecked = true
            }
        }
    }

}
