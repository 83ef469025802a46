/*
 * Shows the watermark screen's colorPicker dialog through the parent fragment manager under the
 * tag "new". It logs no event.
 */
package watermark

import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import kotlin.jvm.internal.Lambda

class ShowColorPickerAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val colorPickerDialog = watermark.colorPicker
        colorPickerDialog.show(watermark.parentFragmentManager, "new")
    }
}
