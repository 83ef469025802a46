/*
 * Handles back on the crop screen: it logs an event and pops the back stack, but only while the
 * crop screen is the current destination, so a repeated tap after leaving does nothing.
 */
package app.crop.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class RotateBackLambda(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_backbtn")
        val currentDestination =
            fragment.findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.cropFragment) {
            fragment.findNavController().popBackStack()
        }
    }
}
