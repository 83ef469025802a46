/*
 * Selects 270-degree rotation. It logs the event, stores 270 in AppState.watermarkRotation, and
 * checks only the fourth rotation radio.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class Rotate270Action(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_twoseventydegree")
        AppState.watermarkRotation = 270
        // The fourth flag is the 270 slot, so every other rotation radio ends up unchecked.
        WaterMark.setRotationRadios(watermark, false, false, false, true)
    }
}
