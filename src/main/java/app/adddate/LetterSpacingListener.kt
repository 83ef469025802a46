/*
 * Slider listener turning progress into letter spacing, applied to the date view and copied into
 * the shared text model; touch start and stop are ignored.
 */
package app.adddate

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class LetterSpacingListener(
    private val dateFragment: AddDate
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Uses the bar's own progress rather than the parameter; a null bar is skipped.
        seekBar?.let {
            // Float division keeps fractional steps: progress 15 gives 0.5,
            // 45 gives 1.5.
            val spacing = it.progress / 30f
            dateFragment.binding.dateTxtView.letterSpacing = spacing
            AppState.addTextModel.letterSpacing = spacing
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
