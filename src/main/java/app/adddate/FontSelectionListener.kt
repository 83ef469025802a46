/*
 * Font picker callback: applies the chosen font's typeface to the date view and stores the font's
 * name, not the typeface, in the shared AppState text model.
 */
package app.adddate

import com.quaverel.imagetopdfconverter.adapter.FontRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.model.FontsModel
import app.settings.AppState

class FontSelectionListener(
    private val dateFragment: AddDate
) : FontRecyclerViewAdapter.FontSelectListener {
    override fun onFontSelected(fontsObject: FontsModel) {
        dateFragment.binding.dateTxtView.typeface = fontsObject.typeFace
        AppState.addTextModel.fontName = fontsObject.name
    }
}
