package createpdf.ui

import androidx.navigation.fragment.findNavController
import app.billing.flow.BillingManager
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Premium users are sent to the watermark screen, and navigation is skipped if it is already
 * current. Others get the premium dialog, where "yes" restores purchases.
 */
class WatermarkClickAction(private val fragment: CreatePdfFragment) : () -> Unit {
    override fun invoke() {
        // Acts only while taps are allowed
        if (MainActivity.isTapAllowed) {
            // The flag is cleared first, so repeated calls do nothing until it is true again.
            MainActivity.isTapAllowed = false

            // requireActivity throws if the fragment is detached, and the cast throws for a host
            // that is not MainActivity.
            val mainActivity = fragment.requireActivity() as MainActivity
            mainActivity.postDelayedAction()

            // Log the event "createpdf_watermark" for analytics purposes
            mainActivity.logEvent("createpdf_watermark")

            // Check if the app is in premium mode
            if (BillingManager.premium) {
                // Check if the current destination is the watermark fragment
                if (fragment.findNavController().currentDestination?.id != R.id.waterMark) {
                    // Navigate to the watermark fragment
                    fragment.findNavController()
                        .navigate(R.id.action_createPdfFragment_to_waterMark)
                }
            } else {
                // Show a premium dialog for restore purchases
                ImageToPdfFunctions.premiumDialog(
                    fragment.requireContext(),
                    OpenPermissionDialogCallback(fragment)
                ).show()
            }
        }
    }
}
