/*
 * Prepares the filter screen for the image at position. It suspends and first calls
 * copyEditingFilters on the caller's dispatcher, then switches to Main for every view change.
 * There it sets the apply-to-all toggle's visibility and the counter text, applies the image's
 * preset matrix, loads the preview, and marks the matching preset as selected. The preset list's
 * adapter is updated if it already exists. Otherwise it is created once, together with the
 * RecyclerView's layout manager.
 */
package app.filter

import androidx.recyclerview.widget.LinearLayoutManager
import com.quaverel.imagetopdfconverter.adapter.FilterHorizontalAdapter
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.view.View

class InitFilterCoroutine(private val fragment: FilterFragment) {

    suspend fun run() {

        // This must run first, because every check below reads editedFilters.
        fragment.copyEditingFilters()


        withContext(Dispatchers.Main) {
            // The apply-to-all toggle is hidden when there are 0 or 1 images.
            if (fragment.editedFilters.size == 1 || fragment.editedFilters.size == 0) {
                fragment.binding.applyToAllImages.visibility = View.GONE
            } else  {
                fragment.binding.applyToAllImages.visibility = View.VISIBLE
            }


            if (fragment.editedFilters.isNotEmpty()) {
                // A position outside the list leaves the counter, preview and preset list
                // unchanged.
                if (fragment.editedFilters.size > fragment.position && fragment.position >= 0) {
                    // Position is zero-based, so position 2 of 5 images shows "3/5".
                    fragment.binding.countingTxtView.text =
                        "${fragment.position + 1}/${fragment.editedFilters.size}"

                    fragment.selectedFilter = fragment.editedFilters[fragment.position].filterPosition
                    // A filterPosition outside filterPresets skips the matrix, but the preview and
                    // list still load.
                    if (FilterFragment.filterPresets.size > fragment.selectedFilter && fragment.selectedFilter >= 0) {
                        fragment.applyFilterMatrix(FilterFragment.filterPresets[fragment.selectedFilter].filter)
                    }
                    fragment.loadPreview(File(fragment.editedFilters[fragment.position].filePath))
                    // This sets isSelected only on the preset whose index equals the image's
                    // filterPosition. If that index is out of range, no preset is selected.
                    FilterFragment.filterPresets.forEachIndexed { presetIndex, _ ->
                        FilterFragment.filterPresets[presetIndex].isSelected =
                            presetIndex == fragment.editedFilters[fragment.position].filterPosition
                    }

                    // Reusing an existing adapter avoids rebuilding the list when run() is called
                    // again.
                    if (fragment.adapter != null) {
                        fragment.adapter!!.updateSelection(
                            FilterFragment.filterPresets,
                            File(fragment.editedFilters[fragment.position].filePath)
                        )
                    } else {
                        fragment.adapter = FilterHorizontalAdapter(
                            fragment.requireContext(),
                            FilterFragment.filterPresets,
                            File(fragment.editedFilters[fragment.position].filePath),
                            fragment
                        )

                        // Horizontal, non-reversed list. The layout manager and fixed size are set
                        // only when the adapter is first created.
                        fragment.binding.filterRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        fragment.binding.filterRecyclerView.setHasFixedSize(true)
                        fragment.binding.filterRecyclerView.adapter = fragment.adapter

                    }
                }
            } else {
                // An empty list shows "0/0" and sets no preview.
                fragment.binding.countingTxtView.text = "0/0"
            }


        }
    }
}
