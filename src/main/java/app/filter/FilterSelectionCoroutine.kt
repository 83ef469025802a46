/*
 * Refreshes the filter screen for the current page: it marks which preset is selected, then on the
 * main thread applies the matrix, reloads the preview and thumbnails, and updates the page
 * counter.
 */
package app.filter

import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FilterFragment.FilterSelectionCoroutine() {
    // Remember which preset matches the custom matrix for the current page
    if (selectedMatrix != null) {
        // If several presets share the same matrix, the last match wins.
        FilterFragment.filterPresets.withIndex().forEach { (i, preset) ->
            if (preset.filter.contentEquals(selectedMatrix)) {
                editedFilters[position]!!.filterPosition = i
            }
        }
    }

    FilterFragment.filterPresets.forEachIndexed { index, data ->
        data.isSelected = index == editedFilters[position]!!.filterPosition
    }

    withContext(Dispatchers.Main) {
        if (selectedMatrix != null) {
            applyFilterMatrix(selectedMatrix!!)
        } else {
            applyFilterMatrix(FilterFragment.filterPresets[selectedFilter].filter)
        }
        loadPreview(File(editedFilters[position]!!.filePath))
        adapter?.updatePreview(FilterFragment.filterPresets, File(editedFilters[position]!!.filePath))
        // The counter is one-based: position 0 of 3 pages shows 1/3.
        binding.countingTxtView.text = "${position + 1}/${editedFilters.size}"
    }
}
