/*
 * Handles the back button on the add-text screen. It logs an event and pops the navigation stack,
 * but only while the add-text screen is the current destination, so it never pops a different
 * screen.
 */
package app.addtext

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class AddTextBackAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.requireActivity() as MainActivity
        ctx.logEvent("adf_back_btn")
        val current = fragment.findNavController().currentDestination
        if (current != null && current.id == R.id.addTextFragment) {
            fragment.findNavController().popBackStack()
        }
    }
}
