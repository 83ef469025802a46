/*
 * Handles a tap on the correction panel's apply-to-all toggle by filling the fragment's shared
 * brightnessValue, contrastValue and saturationValue. LeftMoveAction applies these to each page it
 * moves to while the toggle is checked. When checked, this copies one stored entry's values; when
 * unchecked, it resets all three to 100.
 */
package app.filter

import android.util.Log
import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

/**
 * Click handler for the apply-to-all toggle on the correction panel. It only acts while
 * MainActivity.isTapAllowed is true, and it clears that flag first.
 */
class ApplyAllDetailsClickListener(private val fragment: FilterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Log.i("AmbLogs", "initilizationDetails: all pages click")

        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("correction_applytoallimages")

            if (fragment.binding.applyToAllImages.isChecked) {
                val selectedDetails = fragment.selectedFilter
                // selectedFilter serves as the index into editedFilters here. If it is out of
                // range, the shared values keep what they held. saturationValue takes the entry's
                // details field.
                if (selectedDetails in fragment.editedFilters.indices && selectedDetails >= 0) {
                    fragment.brightnessValue = fragment.editedFilters[fragment.selectedFilter].brightness
                    fragment.contrastValue = fragment.editedFilters[fragment.selectedFilter].contrast
                    fragment.saturationValue = fragment.editedFilters[fragment.selectedFilter].details
                }
            } else {
                // 100 is the neutral point: LeftMoveAction subtracts 100, so each value becomes a
                // 0f offset.
                fragment.apply {
                    brightnessValue = 100
                    contrastValue = 100
                    saturationValue = 100
                }
            }
        }
    }
}
