/*
 * Closes the post-creation screen behind the isTapAllowed gate: it clears the flag, calls
 * postDelayedAction, logs the event and resets settings. If the app is still on
 * pdfCreationFragment, it then pops the back stack down to baseFragment.
 */
package pdfcreation.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FinishPdfAction(private val fragment: PdfCreationFragment) : () -> Unit {

    override fun invoke()
    {

        // The remaining steps are nested in this check and run only while taps are allowed.
        if (MainActivity.isTapAllowed) {
            // Cleared first, so a repeated tap does nothing until the flag is set true again.
            MainActivity.isTapAllowed = false

            if (fragment.activity!=null)
            {
                (fragment.activity as MainActivity).postDelayedAction()
            }
        val mainActivity = fragment.requireActivity() as MainActivity
        mainActivity.logEvent("afterpdfcreationfrag_done")

        ImageToPdfFunctions.resetSettings(fragment.requireContext())
        val existingFrag = fragment.findNavController().currentDestination
        if (existingFrag != null) {
            if (existingFrag.id == R.id.pdfCreationFragment) {
                // false keeps baseFragment itself on the stack, so it becomes the visible screen.
                fragment.findNavController().popBackStack(R.id.baseFragment, false)
            }
        }
    }

    }

}
