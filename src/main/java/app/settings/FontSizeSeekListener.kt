/*
 * Seek bar listener that turns progress into a font size: the label shows half the progress and
 * AppState.fontSize keeps the raw value, with 10 as the floor.
 */
package app.settings

import android.widget.SeekBar
import android.widget.TextView

class FontSizeSeekListener(
    val sizeLabel: TextView,
    val seekBar: SeekBar
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        bar?.let {
            val realProgress = it.progress
            // Progress below 10 is not allowed; snap back to the minimum
            if (realProgress >= 10) {
                // For example, progress 24 shows "12" and stores 24f.
                sizeLabel.text = (realProgress / 2).toString()
                AppState.fontSize = realProgress.toFloat()
            } else {
                seekBar.progress = 10
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {

    }

    override fun onStopTrackingTouch(bar: SeekBar?) {

    }
}
