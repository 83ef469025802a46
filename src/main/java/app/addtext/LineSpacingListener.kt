package app.addtext

import android.widget.SeekBar
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class LineSpacingListener(private val fragment: AddTextFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            // Integer division: progress 45 gives multiplier 1; below 30 gives 0.
            fragment.binding.editText.setLineSpacing(1f, (seekBar.progress / 30).toFloat())
            AppState.addTextModel.lineSpacing = (seekBar.progress / 30).toFloat()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
