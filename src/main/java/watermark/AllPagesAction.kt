/*
 * Handles the all-pages choice. It logs the event, checks only the all-pages radio, calls
 * WaterMark.setPageNoVisibility with false, and records the choice in the shared AppState.
 */
package watermark

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import app.settings.AppState
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 plus Function0 lets an instance serve as a no-argument Unit callback.
 */
class AllPagesAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (watermark.requireActivity() as MainActivity).logEvent("watermark_allpage")
        watermark.binding.allPagesRadio.isChecked = true
        watermark.binding.specificPageRadio.isChecked = false
        WaterMark.setPageNoVisibility(watermark, false)
        // SpecificPageAction writes false here, so whichever of the two actions ran last decides
        // the flag.
        AppState.watermarkAllPages = true
    }
}
