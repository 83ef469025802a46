/*
 * Logs a back event, then returns the fragment to the main screen.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class BackPressAction(private val fragment: CreatePdfFragment) : () -> Unit {
    /**
     * The fragment must be attached to a MainActivity, or the cast throws.
     */
    override fun invoke() {
        // Log event for analytics
        (fragment.requireActivity() as MainActivity).logEvent("createpdf_back")

        // Return to main screen
        CreatePdfFragment.returnToMainScreen(fragment)
    }

}
