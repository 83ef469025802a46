/*
 * Saves the filtered images, passing true to saveFilterImages when a custom matrix is set and
 * false otherwise.
 */
package app.filter

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

suspend fun FilterFragment.SaveFiltersCoroutine(dialog: DialogeModel) {
    if (selectedMatrix != null) {
        saveFilterImages(dialog, true)
    } else {
        saveFilterImages(dialog, false)
    }
}
