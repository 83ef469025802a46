/*
 * Handles the specific-page choice. It logs the event, checks only the specific-page radio, calls
 * WaterMark.setPageNoVisibility with true, and clears AppState.watermarkAllPages.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class SpecificPageAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_specificpage")
        watermark.binding.allPagesRadio.isChecked = false
        watermark.binding.specificPageRadio.isChecked = true
        WaterMark.setPageNoVisibility(watermark, true)
        // WaterMarkDoneAction tests specificPageRadio, not this flag, when deciding whether to
        // validate a page number.
        AppState.watermarkAllPages = false
    }
}
