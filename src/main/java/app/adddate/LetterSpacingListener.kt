package app.adddate

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class LetterSpacingListener(
    private val dateFragment: AddDate
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.let {
            // Integer division truncates before conversion: progress 0-29 gives 0, 30-59 gives 1,
            // 45 gives 1.0.
            val spacing = (it.progress / 30).toFloat()
            dateFragment.binding.dateTxtView.letterSpacing = spacing
            AppState.addTextModel.letterSpacing = spacing
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
