/*
 * Moves the filter screen back one image. storeSelectedFilter runs while position still points at
 * the image being left; then position is decremented. An IO coroutine sets the new image's
 * filterPosition to the preset whose matrix equals selectedMatrix and refreshes the isSelected
 * flags. Back on Main it applies the matrix, lowers rangeStart if needed, and reloads the preview,
 * preset list and counter.
 */
package app.filter

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeftMoveAction2(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        // Taps are ignored unless isTapAllowed is set; it is cleared to block repeats until
        // postDelayedAction runs.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("filter_leftmove")

            // This is called before position changes, so it acts on the image being left.
            fragment.storeSelectedFilter()

            // At position 0 nothing moves. 0 - 1 fails the check.
            if (fragment.position - 1 >= 0) {
                fragment.position--
                if (fragment.position < fragment.editedFilters.size && fragment.position >= 0) {
                    // Read before the coroutine can overwrite filterPosition, so the fallback
                    // below uses this earlier value.
                    fragment.selectedFilter = fragment.editedFilters[fragment.position].filterPosition
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.selectedMatrix?.let { matrix ->
                            FilterFragment.filterPresets.forEachIndexed { index, name ->
                                if (Arrays.equals(name.filter, matrix)) {
                                    fragment.editedFilters[fragment.position].filterPosition = index
                                }
                            }
                        }
                        // This uses the filterPosition just updated above, so the highlighted
                        // preset follows selectedMatrix.
                        FilterFragment.filterPresets.forEachIndexed { presetIndex, _ ->
                            FilterFragment.filterPresets[presetIndex].isSelected = presetIndex == fragment.editedFilters[fragment.position].filterPosition
                        }
                        withContext(Dispatchers.Main) {
                            // selectedMatrix is preferred. The preset at selectedFilter is used
                            // only when selectedMatrix is null.
                            fragment.selectedMatrix?.let {
                                fragment.applyFilterMatrix(it)
                            } ?: fragment.applyFilterMatrix(FilterFragment.filterPresets[fragment.selectedFilter].filter)

                            // rangeStart only ever decreases, so moving from 3 to 2 with
                            // rangeStart 3 sets it to 2. DoneClickAction uses this range.
                            if (fragment.position < fragment.rangeStart) {
                                fragment.rangeStart = fragment.position
                            }

                            fragment.loadPreview(File(fragment.editedFilters[fragment.position].filePath))
                            fragment.adapter?.updateSelection(FilterFragment.filterPresets, File(fragment.editedFilters[fragment.position].filePath))
                            fragment.binding.countingTxtView.text = "${fragment.position + 1}/${fragment.editedFilters.size}"
                        }
                    }
                }
            }

        }
    }
}
