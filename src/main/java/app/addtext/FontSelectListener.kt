/*
 * Applies a font picked in the font list adapter. The typeface goes to the edit field, and only
 * the font's name goes to the shared text model, so the model keeps a name rather than a typeface
 * object.
 */
package app.addtext

import com.quaverel.imagetopdfconverter.adapter.FontRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment
import app.model.FontsModel
import app.settings.AppState

class FontSelectListener(private val fragment: AddTextFragment) : FontRecyclerViewAdapter.FontSelectListener {
    override fun onFontSelected(fontsObject: FontsModel) {
        fragment.binding.editText.typeface = fontsObject.typeFace
        AppState.addTextModel.fontName = fontsObject.name
    }
}
