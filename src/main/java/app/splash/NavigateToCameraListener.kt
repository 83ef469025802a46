/*
 * Click listener that resets the stored settings through ImageToPdfFunctions and then navigates to
 * the camera screen. The destination check makes repeated taps harmless: after the first navigate
 * the current destination is no longer the after-splash screen, so later taps do nothing.
 */
package app.splash

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * The after-splash camera quick start: like the gallery one, resets settings and opens the camera,
 * only from the after-splash destination. [kind] is the caller's variant number (1 for this step).
 */
class NavigateToCameraListener(private val fragment: AfterSplashFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.afterSplashFragment) {
            ImageToPdfFunctions.resetSettings(fragment.requireContext())
            navController.navigate(R.id.cameraFragment)
        }
    }
}
