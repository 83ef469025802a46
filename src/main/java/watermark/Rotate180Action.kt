/*
 * Selects 180-degree rotation. It logs the event, stores 180 in AppState.watermarkRotation, and
 * checks only the third rotation radio.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class Rotate180Action(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_oneeightydegree")
        // Rotation is kept in degrees, and the four rotation actions write only 0, 90, 180 or 270.
        AppState.watermarkRotation = 180
        WaterMark.setRotationRadios(watermark, false, false, true, false)
    }
}
