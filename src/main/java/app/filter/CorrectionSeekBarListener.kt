/*
 * Turns seek bar movement into image corrections for whichever tool selectedTool names. Progress
 * is centred on 100, so each call passes progress minus 100 as the edited offset, alongside the
 * page's other two stored values, also minus 100. Dragging calls the correction with false.
 * Releasing calls it again with true and, while apply-to-all is checked, stores the raw progress
 * in the matching shared value.
 */
package app.filter

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment

class CorrectionSeekBarListener(private val fragment: FilterFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so progress changes made from code are handled the same as drags.
        // The seekBar argument must be non-null for the progress read.
        when (fragment.selectedTool) {
            "Brightness" -> {
                FilterFragment.applyBrightness(fragment, seekBar?.progress!!-100f, false)
            }
            "Contrast" -> {
                if (fragment.position in fragment.editedFilters.indices && fragment.position>=0){
                    // Contrast is the first offset; brightness and details come from the current
                    // page's entry. For example, progress 130 with stored brightness 100 and
                    // details 80 gives 30f, 0f and -20f.
                    FilterFragment.applyColorCorrection(
                        fragment,
                        seekBar?.progress!!-100f,
                        (fragment.editedFilters[fragment.position].brightness-100f),
                        (fragment.editedFilters[fragment.position].details-100f),
                        false
                    )
                }
            }
            else -> {
                // Any tool other than Brightness or Contrast lands here. The argument order
                // differs from the contrast call: details comes first, then brightness, then
                // contrast.
                if (fragment.position in fragment.editedFilters.indices && fragment.position>=0){
                    FilterFragment.applyDetailCorrection(
                        fragment,
                        seekBar?.progress!!-100f,
                        (fragment.editedFilters[fragment.position].brightness-100f),
                        (fragment.editedFilters[fragment.position].contrast-100f),
                        false
                    )
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (fragment.selectedTool) {
            "Brightness" -> {
                FilterFragment.applyBrightness(fragment, seekBar?.progress!!-100f, true)
                // This stores the raw progress (for example 130), not the offset, because
                // LeftMoveAction subtracts 100 itself.
                if (fragment.binding.applyToAllImages.isChecked) fragment.brightnessValue = seekBar.progress
            }
            "Contrast" -> {
                if (fragment.position in fragment.editedFilters.indices && fragment.position >= 0){
                    FilterFragment.applyColorCorrection(
                        fragment,
                        seekBar?.progress!!-100f,
                        (fragment.editedFilters[fragment.position].brightness-100f),
                        (fragment.editedFilters[fragment.position].details-100f),
                        true
                    )
                    if (fragment.binding.applyToAllImages.isChecked) fragment.contrastValue = seekBar.progress
                }
            }
            else -> {
                if (fragment.position in fragment.editedFilters.indices && fragment.position >= 0) {
                    FilterFragment.applyDetailCorrection(
                        fragment,
                        seekBar?.progress!! - 100f,
                        (fragment.editedFilters[fragment.position].brightness - 100f),
                        (fragment.editedFilters[fragment.position].contrast - 100f),
                        true
                    )
                    if (fragment.binding.applyToAllImages.isChecked) fragment.saturationValue = seekBar.progress
                }
            }
        }
    }
}
