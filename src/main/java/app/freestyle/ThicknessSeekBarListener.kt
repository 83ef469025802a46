package app.freestyle

import android.widget.SeekBar
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

/**
 * Thickness bar: the value is kept for the tools and the stroke width is a third of it.
 */
class ThicknessSeekBarListener(
    private val fragment: FreeStyleFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Kept for every change, not only changes made by the user, so that the pencil reuses it.
        fragment.unusedIndex = progress
        // A progress of 12 gives a width of 4, and 0 gives a zero-width stroke.
        fragment.binding.freeStyleCanvasPad.paintStrokeWidth = progress / 3f
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
