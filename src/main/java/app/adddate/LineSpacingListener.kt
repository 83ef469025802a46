package app.adddate

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class LineSpacingListener(
    private val dateFragment: AddDate
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.let {
            // Integer division truncates before conversion: progress 45 gives a line spacing
            // multiplier of 1.0, below 30 gives 0.
            val spacing = (it.progress / 30).toFloat()
            dateFragment.binding.dateTxtView.setLineSpacing(1.0f, spacing)
            AppState.addTextModel.lineSpacing = spacing
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
