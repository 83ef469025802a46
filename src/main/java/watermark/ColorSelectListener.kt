/*
 * Turns a picked ARGB color int into an iText BaseColor, stores it in AppState for the watermark,
 * and tints the on-screen preview. Any exception during these steps is swallowed, so a failed pick
 * leaves the earlier preview as it was.
 */
package watermark

import android.content.res.ColorStateList
import android.graphics.Color
import app.ui.listener.ColorPickerListener
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import com.itextpdf.text.BaseColor
import app.settings.AppState

class ColorSelectListener(private val watermark: WaterMark) : ColorPickerListener {
    override fun onColorSelected(color: Int) {
        try {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color)
            // Channels range 0 to 255; opaque red 0xFFFF0000 becomes BaseColor(255, 0, 0, 255).
            AppState.watermarkColor = BaseColor(red, green, blue, alpha)
            val colorView = watermark.binding.colorPickerSelected
            val colorPickerDialog = watermark.colorPicker
            // The tint comes from the picker's selectedColor, not the color argument, so the
            // preview shows what the dialog reports.
            colorView.backgroundTintList = ColorStateList.valueOf(colorPickerDialog.selectedColor)
        } catch (e: Exception) {
            // Failures while updating the color preview are ignored
        }
    }

    /**
     * Dismissing the picker changes nothing, and the last stored color stays in AppState.
     */
    override fun onDismiss() {
    }
}
