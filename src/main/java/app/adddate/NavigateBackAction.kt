/*
 * Back handler: logs an event, then pops the navigation back stack from addDate.
 */
package app.adddate

import androidx.navigation.fragment.findNavController
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class NavigateBackAction(private val dateFragment: AddDate) : Function0<Unit> {
    override fun invoke() {
        (dateFragment.requireActivity() as MainActivity).logEvent("adddate_back")
        // A null destination or any other screen returns early, so a second tap after the first
        // pop does nothing.
        if(dateFragment.findNavController().currentDestination?.id != R.id.addDate) return
        dateFragment.findNavController().popBackStack()
    }
}
