/*
 * Maps the letter spacing seek bar onto both the edit field and the shared text model, using
 * progress divided by 30 for each. Touch start and stop need no handling.
 */
package app.addtext

import android.widget.SeekBar
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class LetterSpacingListener(private val fragment: AddTextFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A null bar is ignored; the bar's own progress is read, not the progress argument.
        if (seekBar != null) {
            // Float division keeps fractional steps: progress 15 gives 0.5, 45 gives 1.5.
            fragment.binding.editText.letterSpacing = seekBar.progress / 30f
            AppState.addTextModel.letterSpacing = seekBar.progress / 30f
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
