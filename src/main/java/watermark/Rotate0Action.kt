/*
 * Selects zero-degree rotation. It logs the event, stores 0 in AppState.watermarkRotation, and
 * checks only the first of four rotation radios through WaterMark.setRotationRadios.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class Rotate0Action(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_zerodegree")
        AppState.watermarkRotation = 0
        // Flags follow the order 0, 90, 180, 270 across all four rotation actions, and exactly one
        // is true.
        WaterMark.setRotationRadios(watermark, true, false, false, false)
    }
}
