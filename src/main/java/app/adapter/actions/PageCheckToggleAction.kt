/*
 * Toggles a page row's radio button on each tap. It keeps HomeRecycler.checkedPositions in step
 * with the button and tells the listener "add" or "remove" with the row's position.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler

class PageCheckToggleAction(
    private val holder: HomeRecycler.ViewHolder,
    private val recycler: HomeRecycler,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // The early return stops an uncheck from falling into the check branch below.
        if (holder.radioButton.isChecked) {
            holder.radioButton.isChecked = false
            recycler.checkedPositions.remove(position)
            recycler.listener.onItemCompared(position, "remove")
            return
        }

        holder.radioButton.isChecked = true
        recycler.checkedPositions.add(position)
        recycler.listener.onItemCompared(position, "add")
    }
}
