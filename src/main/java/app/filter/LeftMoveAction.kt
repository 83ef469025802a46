/*
 * Moves the correction panel one page back and redraws it. After the tap guard and a bounds check,
 * it lowers position and restores that page's preset. It then re-applies brightness, contrast and
 * details, and reloads the preview and the filter list for the new page's file. The apply-to-all
 * toggle decides the source of the values: the fragment's shared values when checked, the page's
 * own stored values otherwise.
 */
package app.filter

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import java.io.File

class LeftMoveAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            // The flag is cleared first, so repeated taps are ignored until something sets it back
            // to true.
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("correction_leftmove")

            // On the first page (position 0) nothing moves and the counter is left unchanged.
            if ((fragment.position - 1) >= 0) {
                fragment.position -= 1
                if (fragment.position in fragment.editedFilters.indices && fragment.position >= 0) {
                    fragment.selectedFilter = fragment.editedFilters[fragment.position].filterPosition
                    FilterFragment.selectBrightnessTab(fragment)
                    // This keeps rangeStart no greater than position; for example, moving from 3
                    // to 2 with rangeStart 3 lowers it to 2.
                    if (fragment.position < fragment.rangeStart) {
                        fragment.rangeStart = fragment.position
                    }
                    if (fragment.binding.applyToAllImages.isChecked) {
                        // selectedFilter must be a valid preset index; otherwise no preset matrix
                        // is applied for this page.
                        if (fragment.selectedFilter < FilterFragment.filterPresets.size && fragment.selectedFilter >= 0) {
                            FilterFragment.applyFilterMatrix(
                                fragment,
                                FilterFragment.filterPresets[fragment.selectedFilter].filter
                            )
                        }
                        // The shared values are raw seek bar positions, so subtracting 100 turns
                        // 100 into a 0f offset and 130 into 30f. The same three values reach every
                        // page moved to while the toggle stays checked.
                        FilterFragment.applyBrightness(fragment, fragment.brightnessValue - 100f, true)
                        FilterFragment.applyColorCorrection(
                            fragment,
                            (fragment.contrastValue - 100f),
                            (fragment.brightnessValue - 100f),
                            (fragment.saturationValue - 100f),
                            true
                        )
                        FilterFragment.applyDetailCorrection(
                            fragment,
                            (fragment.saturationValue - 100f),
                            (fragment.brightnessValue - 100f),
                            (fragment.contrastValue - 100f),
                            true
                        )
                    } else {
                        if (fragment.selectedFilter < FilterFragment.filterPresets.size && fragment.selectedFilter >= 0) {
                            FilterFragment.applyFilterMatrix(
                                fragment,
                                FilterFragment.filterPresets[fragment.selectedFilter].filter
                            )
                        }
                        FilterFragment.applyBrightness(
                            fragment,
                            (fragment.editedFilters[fragment.position].brightness - 100f),
                            true
                        )
                        // Here details is applied before contrast, the reverse of the order in the
                        // apply-to-all branch.
                        FilterFragment.applyDetailCorrection(
                            fragment,
                            (fragment.editedFilters[fragment.position].details - 100f),
                            (fragment.editedFilters[fragment.position].brightness - 100f),
                            (fragment.editedFilters[fragment.position].contrast - 100f),
                            true
                        )
                        FilterFragment.applyColorCorrection(
                            fragment,
                            (fragment.editedFilters[fragment.position].contrast-100f),
                            (fragment.editedFilters[fragment.position].brightness-100f),
                            (fragment.editedFilters[fragment.position].details-100f),
                            true
                        )
                    }
                    FilterFragment.loadPreview(fragment, File(fragment.editedFilters[fragment.position].filePath))
                    // The filter list gets the new page's file; a null adapter skips this step.
                    fragment.filterAdapter?.updateFilters(
                        FilterFragment.filterPresets,
                        File(fragment.editedFilters[fragment.position].filePath)
                    )
                }
                // This runs even when the inner index check fails, so the counter still shows the
                // lowered position.
                fragment.binding.countingTxtView.text = "${fragment.position + 1}/${fragment.editedFilters.size}"
            }
        }
    }
}
