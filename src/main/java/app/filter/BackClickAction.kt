/*
 * Back-button handler for FilterFragment, used as a plain function: it logs an event through
 * MainActivity, then leaves the filter screen.
 */
package app.filter

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class BackClickAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("filter_backbtn")
        // This check stops a second call from popping some other screen.
        if (fragment.findNavController().currentDestination?.id == R.id.filterFragment) {
            fragment.findNavController().popBackStack()
        }
    }
}
