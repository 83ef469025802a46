/*
 * Maps the line spacing seek bar onto a spacing multiplier on the edit field and stores the same
 * multiplier in the shared text model. Touch start and stop need no handling.
 */
package app.addtext

import android.widget.SeekBar
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class LineSpacingListener(private val fragment: AddTextFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            // Float division: progress 45 gives multiplier 1.5; below 30 gives a fraction.
            fragment.binding.editText.setLineSpacing(1f, seekBar.progress / 30f)
            AppState.addTextModel.lineSpacing = seekBar.progress / 30f
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
