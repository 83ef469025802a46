package app.filter

import app.model.DialogModel
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

suspend fun FilterFragment.SaveFiltersCoroutine(dialog: DialogModel) {
    // True means the custom matrix is saved instead of the preset.
    if (selectedMatrix != null) {
        saveFilterImages(dialog, true)
    } else {
        saveFilterImages(dialog, false)
    }
}
