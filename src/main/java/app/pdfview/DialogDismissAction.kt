/*
 * Dismisses the dialog, and when a tag was given and BillingManager.premium is false, shows the
 * fragment's interstitial ad.
 */
package app.pdfview

import android.app.Dialog
import app.billing.flow.BillingManager
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import kotlin.jvm.internal.Lambda

class DialogDismissAction(
    val dialog: Dialog,
    val tag: String?,
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        if (tag != null) {
            if (!BillingManager.premium) {
                fragment.showInterstitialAd()
            }
        }
        // Runs whether or not an ad was shown; a null pageSelectionState skips it.
        PdfViewFragment.pageSelectionState?.closeStream()
    }
}
