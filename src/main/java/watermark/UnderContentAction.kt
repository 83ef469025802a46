/*
 * Places the watermark under page content. It logs the event, sets AppState.watermarkOverContent
 * to false, and flips the two placement radios.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class UnderContentAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_undercontent")
        // This mirrors OverContentAction, so only one placement radio is ever checked after either
        // action runs.
        AppState.watermarkOverContent = false
        watermark.binding.overContentRadio.isChecked = false
        watermark.binding.underContent.isChecked = true
    }
}
