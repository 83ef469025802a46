package app.addtext

import android.widget.SeekBar
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class LetterSpacingListener(private val fragment: AddTextFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            // Integer division: progress 0–29 gives 0, 30–59 gives 1, so spacing moves in whole
            // steps.
            fragment.binding.editText.letterSpacing = (seekBar.progress / 30).toFloat()
            AppState.addTextModel.letterSpacing = (seekBar.progress / 30).toFloat()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
