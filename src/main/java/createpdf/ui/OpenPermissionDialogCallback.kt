package createpdf.ui

import app.billing.flow.BillingManager
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class OpenPermissionDialogCallback(private val fragment: CreatePdfFragment) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // Check if the value is "yes"
        if (value != null) {
            // Only the exact string "yes" restores purchases; null or any other value does
            // nothing.
            if (value == "yes") {
                // Initiate the process to restore purchases
                BillingManager(fragment.requireContext()).restorePurchases(fragment.requireActivity())
            }
        }
    }
}
