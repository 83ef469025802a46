/*
 * Places the watermark over page content. It logs the event, sets AppState.watermarkOverContent to
 * true, and flips the two placement radios.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

class OverContentAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_overcontent")
        AppState.watermarkOverContent = true
        // Both radios are set by hand to keep the pair exclusive. UnderContentAction does the
        // reverse.
        watermark.binding.underContent.isChecked = false
        watermark.binding.overContentRadio.isChecked = true
    }
}
