package listeners

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Back arrow of the feedback screen: pops it, as the back press does, while it is the current
 * destination.
 */
class BackClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        // Taps that arrive after leaving this screen pop nothing else.
        if (navController.currentDestination?.id == R.id.feedbackFragment) {
            navController.popBackStack()
        }
    }
}
