/*
 * Moves the filter screen forward one image. Unlike the left move, it runs entirely on the calling
 * thread and also calls selectBrightnessTab. storeSelectedFilter runs on the image being left,
 * then position is incremented and rangeEnd is raised if needed. The new image's preset matrix and
 * corrections are reapplied: with apply-to-all checked, from the fragment's shared values;
 * otherwise from the image's own brightness, contrast and details.
 */
package app.filter

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import java.io.File

class RightMoveAction(
    private val fragment: FilterFragment
) : () -> Unit {

    override fun invoke() {
        // Taps are ignored unless isTapAllowed is set; clearing it blocks repeats until
        // postDelayedAction runs.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("correction_rightmove")

            fragment.storeSelectedFilter()

            // At the last image nothing moves, and the counter is left as it was.
            if (fragment.position + 1 < fragment.editedFilters.size) {
                fragment.position++

                if (fragment.position < fragment.editedFilters.size && fragment.position >= 0) {
                    fragment.selectedFilter = fragment.editedFilters[fragment.position].filterPosition
                    fragment.selectBrightnessTab()

                    // rangeEnd only ever increases; rangeEnd 2 and a move to 3 sets it to 3.
                    // DoneClickAction uses it to pick which images get history entries.
                    if (fragment.position > fragment.rangeEnd) {
                        fragment.rangeEnd = fragment.position
                    }

                    if (fragment.binding.applyToAllImages.isChecked) {

                        // An out-of-range selectedFilter skips the matrix, but the corrections
                        // below are still applied.
                        if (fragment.selectedFilter < FilterFragment.filterPresets.size && fragment.selectedFilter >= 0) {
                            fragment.applyFilterMatrix(FilterFragment.filterPresets[fragment.selectedFilter].filter)
                        }


                        // Each stored value is shifted down by 100 before being passed. A
                        // brightnessValue of 130 passes 30, and 100 passes 0.
                        fragment.applyBrightness((fragment.brightnessValue - 100f), true)


                        // The argument order differs between the two calls. Detail correction gets
                        // saturation, brightness, contrast; color correction gets contrast,
                        // brightness, saturation.
                        fragment.applyDetailCorrection((fragment.saturationValue - 100f), (fragment.brightnessValue - 100f), (fragment.contrastValue - 100f), true)


                        fragment.applyColorCorrection((fragment.contrastValue - 100f), (fragment.brightnessValue - 100f), (fragment.saturationValue - 100f), true)


                    } else {
                        if (fragment.selectedFilter < FilterFragment.filterPresets.size && fragment.selectedFilter >= 0) {
                            fragment.applyFilterMatrix(FilterFragment.filterPresets[fragment.selectedFilter].filter)
                        }

                        // The image's details field fills the saturation slot, matching
                        // DoneClickAction writing saturationValue into details.
                        fragment.applyBrightness((fragment.editedFilters[fragment.position].brightness - 100f), true)


                        fragment.applyDetailCorrection((fragment.editedFilters[fragment.position].details - 100f), (fragment.editedFilters[fragment.position].brightness - 100f), (fragment.editedFilters[fragment.position].contrast - 100f), true)


                        fragment.applyColorCorrection((fragment.editedFilters[fragment.position].contrast - 100f), (fragment.editedFilters[fragment.position].brightness - 100f), (fragment.editedFilters[fragment.position].details - 100f), true)
                    }

                    fragment.loadPreview(File(fragment.editedFilters[fragment.position].filePath))

                    fragment.adapter?.updateSelection(FilterFragment.filterPresets, File(fragment.editedFilters[fragment.position].filePath))
                }
                // Shown 1-based, so moving to position 3 of 4 images displays "4/4".
                fragment.binding.countingTxtView.text = "${fragment.position + 1}/${fragment.editedFilters.size}"
            }

        }
    }
}
