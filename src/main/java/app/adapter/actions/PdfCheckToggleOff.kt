/*
 * In selection mode, calls AllPdfRecycler.runWithProgress for the clicked row and then sets
 * radioButtonCat; outside selection mode the click does nothing.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class PdfCheckToggleOff(
    private val recycler: AllPdfRecycler,
    private val holder: AllPdfRecycler.ViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        if (recycler.selectionMode) {
            // Example: an unchecked box passes true and stays unchecked, while a checked box
            // passes false and stays checked.
            if (!holder.radioButtonCat.isChecked) {
                AllPdfRecycler.runWithProgress(recycler, recycler.items[position], position, true)
                holder.radioButtonCat.isChecked = false
            } else {
                AllPdfRecycler.runWithProgress(recycler, recycler.items[position], position, false)
                holder.radioButtonCat.isChecked = true
            }
        }
    }

}
