package app.filter

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Handles the back button. It only navigates while MainActivity.isTapAllowed is true, and it
 * clears that flag.
 */
class BackButtonAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("correction_backbtn")
            // Navigate back if the current destination is FilterFragment
            fragment.findNavController().currentDestination?.takeIf { it.id == R.id.filterFragment }?.let {
                // The pop happens only when FilterFragment is the current destination, so a
                // repeated press does not pop a different screen.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
