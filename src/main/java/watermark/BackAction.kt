/*
 * Handles the back control of the watermark screen. It logs the event, then pops the navigation
 * back stack, but only while the current destination is the watermark screen.
 */
package watermark

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda

class BackAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val activity = watermark.requireActivity()
        (activity as MainActivity).logEvent("watermark_back")
        val currentDestination = watermark.findNavController().currentDestination
        // Without this check, a late second tap after the screen has already left would pop
        // whatever destination is current instead.
        if (currentDestination != null && currentDestination.id == R.id.waterMark) {
            watermark.findNavController().popBackStack()
        }
    }
}
