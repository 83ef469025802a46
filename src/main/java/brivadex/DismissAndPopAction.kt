/*
 * Closes the dialog, shows an interstitial when premium is false, clears the shared merge state,
 * and leaves the fragment. The reset zeroes the counts, cancels any merge job, posts -1 to
 * progressLiveData and empties the paths.
 */
package brivadex

import android.app.Dialog
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import app.ads.InterstitialAdHelper
import app.billing.flow.BillingManager
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState

class DismissAndPopAction(
    private val dialog: Dialog,
    private val fragment: BrivaDexFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        with(fragment) {
            if (!BillingManager.premium) {
                InterstitialAdHelper.showAndLoadInterstitial(
                    requireActivity(),
                    false,
                    getString(R.string.ad_mob_Interstitial_id),
                    AppState.interstitialRequest
                ) {}
            }
            // Reset the shared merge state
            val manager = BrivaDexFragment.mergeInstance
            if (manager != null) {
                manager.progressCount = 0
                manager.totalPages = 0
                manager.mergeJob?.cancel(null)
                manager.progressLiveData.value = -1
                manager.mergeResult = null
                manager.selectedPaths.clear()
                manager.pdfPath = ""
                // The range check keeps a -1 or stale selectedIndex from throwing; clearing
                // isDismissed lets MergeClickCoroutine overwrite that slot on the next merge.
                if (manager.selectedIndex < AppState.notifications.size &&
                    manager.selectedIndex >= 0
                ) {
                    AppState.notifications[manager.selectedIndex].isDismissed = false
                }
            }
            // Popping only while brivaDexFragment is current keeps this from popping another
            // screen.
            if (findNavController().currentDestination?.id == R.id.brivaDexFragment) {
                findNavController().popBackStack()
            }
        }
    }
}
