/*
 * Flips the clicked row between checked and unchecked. checkedPositions, the listener and the
 * group flags with their checkboxes are kept in step. Nothing happens while itemAdded is true.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler

class PdfItemCheckChange(
    private val recycler: AllPdfRecycler,
    private val holder: AllPdfRecycler.ViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        if (recycler.itemAdded) {
            return
        }

        val isChecked = holder.radioButton.isChecked
        // Deselecting any row clears the flag and checkbox of its own group: localSelected for
        // myFiles items and storageSelected for the rest.
        if (isChecked) { // Deselect
            holder.radioButton.isChecked = false

            recycler.checkedPositions.remove(position)
            recycler.listener.onItemRename(position, "remove")
            if (recycler.items[position].myFiles) {
                recycler.localSelected = false
                recycler.localCheckBox?.isChecked = false
            } else {
                recycler.storageSelected = false
                recycler.storageCheckBox?.isChecked = false
            }
        } else { // Select
            holder.radioButton.isChecked = true

            recycler.checkedPositions.add(position)

            recycler.listener.onItemRename(position, "add")

            // On select, the group flag is set only from getSelectionLabel: "myFile" marks the
            // local group, any other non-empty label marks the storage group, and an empty label
            // leaves both as they were.
            val selectionLabel = recycler.getSelectionLabel(recycler.items[position])
            if (selectionLabel.isNotEmpty()) {
                if (selectionLabel == "myFile") {
                    recycler.localCheckBox?.isChecked = true
                    recycler.localSelected = true
                } else {
                    recycler.storageCheckBox?.isChecked = true
                    recycler.storageSelected = true
                }
            }
        }
    }
}
