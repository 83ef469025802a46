/*
 * Selects 90-degree rotation. It logs the event, stores 90 in AppState.watermarkRotation, and
 * checks only the second rotation radio.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class Rotate90Action(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_nintydegree")
        AppState.watermarkRotation = 90
        // The second flag is the 90 slot in the 0, 90, 180, 270 order.
        WaterMark.setRotationRadios(watermark, false, true, false, false)
    }
}
