/*
 * Toggles a PDF's checkbox in the merge list, keeping the view's selectedItems in step with the
 * radio button and telling the listener "add" or "remove".
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView

class MergeSelectToggleAction(
    private val holder: MergeRecyclerForPdfView.ViewHolder,
    private val view: MergeRecyclerForPdfView,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (holder.radioButton.isChecked) {
            holder.radioButton.isChecked = false
            // Removes the position value itself from selectedItems, not the entry at that index.
            view.selectedItems.remove(position)
            view.listener.onItemCheckChanged(position, "remove")
        } else {
            holder.radioButton.isChecked = true
            view.selectedItems.add(position)
            view.listener.onItemCheckChanged(position, "add")
        }
    }
}
