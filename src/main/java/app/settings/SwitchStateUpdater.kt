/*
 * Enables or dims the page number settings to match the switch. When on, it attaches both spinner
 * adapters, restores full opacity, enables the seek bar and clears the top padding of the two font
 * size texts. When off, it detaches the adapters, sets opacity to 0.4, disables the seek bar and
 * pads those texts down by the _12sdp dimension.
 */
package app.settings

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.adapter.actions.PageNumberLocationAdapter
import app.adapter.actions.PageNumberStyleAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class SwitchStateUpdater(
    val switchView: SwitchCompat,
    val spinner: Spinner,
    val spinnerAdapter: PageNumberStyleAdapter,
    val secondSpinner: Spinner,
    val secondSpinnerAdapter: PageNumberLocationAdapter,
    val labelA: TextView,
    val labelB: TextView,
    val seekBar: SeekBar,
    val fontSize: TextView,
    val labelC: TextView,
    val divider: View,
    val fontSizeText: TextView,
    val labelD: TextView,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        if (switchView.isChecked) {
            // Reattaching the adapters restores the spinner items that the off state removed.
            spinner.adapter = spinnerAdapter
            secondSpinner.adapter = secondSpinnerAdapter
            labelA.alpha = 1f
            labelB.alpha = 1f
            seekBar.alpha = 1f
            fontSize.alpha = 1f
            seekBar.isEnabled = true
            labelC.alpha = 1f
            divider.alpha = 1f
            fontSizeText.alpha = 1f
            labelD.alpha = 1f

            fontSize.setPadding(0, 0, 0, 0)
            fontSizeText.setPadding(0, 0, 0, 0)
        } else {
            // With a null adapter the spinners show no items.
            secondSpinner.adapter = null
            spinner.adapter = null

            labelA.alpha = 0.4f
            labelB.alpha = 0.4f
            seekBar.isEnabled = false
            // The seek bar is only dimmed and disabled here, so its progress and AppState.fontSize
            // stay as they were.
            fontSize.setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen._12sdp),
                0,
                0
            )
            fontSizeText.setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen._12sdp),
                0,
                0
            )
            seekBar.alpha = 0.4f
            fontSize.alpha = 0.4f
            labelC.alpha = 0.4f
            divider.alpha = 0.4f
            fontSizeText.alpha = 0.4f
            labelD.alpha = 0.4f
        }
    }
}
