package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

/**
 * Same as the "on" toggle, but the condition is inverted, so an unchecked box sends checked =
 * true.
 */
class PdfCheckToggleOff(
    private val recycler: AllPdfRecycler,
    private val holder: AllPdfRecycler.ViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        // Has no effect unless the recycler is in selection mode.
        if (recycler.selectionMode) {
            if (!holder.selectionCheckBox.isChecked) {
                recycler.runWithProgress(
                    item = recycler.items[position], position = position, checked = true, holder.checkBox
                )
                holder.selectionCheckBox.isChecked = false
            } else {
                recycler.runWithProgress(
                    item = recycler.items[position], position = position, checked = false, holder.checkBox
                )
                holder.selectionCheckBox.isChecked = true
            }
        }
    }

}
