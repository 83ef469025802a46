/*
 * When taps are allowed, this handles back: it clears the shared tap flag, calls the activity's
 * delayed action, logs an event and pops the navigation back stack.
 */
package app.crop.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class BackAction(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("crop_back")
            // The pop happens only while the crop fragment is the current destination, so a null
            // destination or a later invoke after leaving the fragment pops nothing.
            fragment.findNavController().currentDestination?.let {
                if (it.id == R.id.cropFragment)
                    fragment.findNavController().popBackStack()
            }
        }
    }
}
