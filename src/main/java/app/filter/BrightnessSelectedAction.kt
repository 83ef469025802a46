/*
 * Switches the correction panel to brightness through selectBrightnessTab, then moves the seek bar
 * to the current page's stored brightness. If position is outside editedFilters, only the tab
 * changes.
 */
package app.filter

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

class BrightnessSelectedAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("correction_brightness")
        FilterFragment.selectBrightnessTab(fragment)
        if (fragment.position !in fragment.editedFilters.indices || fragment.position < 0) return
        fragment.binding.seekBar.progress = fragment.editedFilters[fragment.position].brightness
    }
}
