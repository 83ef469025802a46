/*
 * Moves the highlight to the clicked filter row, records it as the adapter's selection, and then
 * passes the position and its item from filteredItems to the listener.
 */
package app.adapter.actions

import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.adapter.FilterHorizontalAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FilterItemSelect(
    private val adapter: FilterHorizontalAdapter,
    private val holder: FilterHorizontalAdapter.FilterHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        // The old layout's background is cleared before the new one is stored, so only one row
        // keeps the highlight; on the first click selectedLayout is null and nothing is cleared.
        adapter.selectedLayout?.background = null
        adapter.selectedLayout = holder.backView
        adapter.selectedPosition = position
        adapter.selectedLayout?.background =
            ContextCompat.getDrawable(adapter.context, R.drawable.rectangle)

        adapter.listener.onFilterClick(position, adapter.filteredItems[position])

    }

}
