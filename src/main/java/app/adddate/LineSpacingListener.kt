package app.adddate

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class LineSpacingListener(
    private val dateFragment: AddDate
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.let {
            // Progress is divided by 30 as a float: progress 45 gives a line spacing
            // multiplier of 1.5, 15 gives 0.5.
            val spacing = it.progress / 30f
            dateFragment.binding.dateTxtView.setLineSpacing(1.0f, spacing)
            AppState.addTextModel.lineSpacing = spacing
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
