/*
 * A callable action that resets settings and moves from the after-splash screen to the gallery.
 */
package app.splash

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class NavigateToGalleryAction(val fragment: AfterSplashFragment) : () -> Unit {
    override operator fun invoke() {
        val currentDestination = fragment.findNavController().currentDestination
        // It acts only while afterSplashFragment is the current destination, so a repeat call
        // after navigating does nothing instead of firing an action the new destination lacks.
        if (currentDestination != null && currentDestination.id
            == R.id.afterSplashFragment
        ) {
            val context = fragment.requireContext()
            ImageToPdfFunctions.resetSettings(context)
            fragment.findNavController().navigate(R.id.action_afterSplashFragment_to_galleryFragment)
        }
    }
}
