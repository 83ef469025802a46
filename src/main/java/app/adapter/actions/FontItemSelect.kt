/*
 * Moves the font list's selection to the clicked row. The previous view is repainted with the
 * background tint and main text colour, and the new one with the cinnabar tint and white text. The
 * isSelected flag in fonts moves with it, and the chosen font is then passed to the listener.
 */
package app.adapter.actions

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.adapter.FontRecyclerViewAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FontItemSelect(
    private val adapter: FontRecyclerViewAdapter,
    private val holder: FontRecyclerViewAdapter.FontsHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        // Reset previously selected view
        adapter.selectedView?.apply {
            backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        adapter.context, R.color.background
                    )
                )
            setTextColor(ContextCompat.getColor(adapter.context, R.color.mainTextIcon))
        }

        // Update current selected view
        holder.fontTextView.apply {
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    adapter.context, R.color.cinnabar
                )
            )
            setTextColor(ContextCompat.getColor(adapter.context, R.color.white))
        }

        // Update selection state
        if (adapter.selectedPosition < adapter.fonts.size && adapter.selectedPosition >= 0) {
            adapter.fonts[adapter.selectedPosition].isSelected = false
        }

        // Update current selection
        adapter.selectedView = holder.fontTextView
        adapter.selectedPosition = position
        // Unlike the old position, this one is not range-checked, so position must be a valid
        // index into fonts.
        adapter.fonts[position].isSelected = true

        // Notify listener of selection change
        adapter.listener.onFontSelected(adapter.fonts[position])

    }

}
