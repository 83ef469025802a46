/*
 * Forwards a click on one row to the adapter's listener as a filter click, passing the row
 * position and its item from displayItems.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.BottomEditHorizontalAdapter

class BottomEditItemSelect(
    private val adapter: BottomEditHorizontalAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        adapter.listener.onFilterClick(position, adapter.displayItems[position])
    }

}
