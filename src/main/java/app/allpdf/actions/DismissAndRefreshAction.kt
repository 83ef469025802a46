/*
 * Runs as a no-argument callback that tidies up after the dialog. It deletes the fragment's
 * temporary file, dismisses the dialog and may show an interstitial ad. It then re-adds the first
 * list entry to the adapter, re-applies the saved sort order through the parent fragment and
 * closes the split view model's stream. These steps run in that fixed order on each call.
 */
package app.allpdf.actions

import android.app.Dialog
import android.util.Log
import app.ads.InterstitialAdHelper
import app.billing.flow.BillingManager
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState

class DismissAndRefreshAction(
    private val pdfFragment: AllPdf,
    private val dialog: Dialog,
    private val title: String?
) :
    Function0<Unit> {
    override fun invoke() {
        val fileToDelete = pdfFragment.tempFile
        // Only an existing file is deleted; a null tempFile or one already gone is skipped, and
        // the result of delete() is not checked.
        if (fileToDelete != null && fileToDelete.exists()) {
            fileToDelete.delete()
        }
        dialog.dismiss()
        // An ad is shown only when a title was passed and the user is not premium; a null title
        // skips it.
        if (title != null && !BillingManager.premium) {
            val activity = pdfFragment
            if (!BillingManager.premium) {
                Log.i("AmbLogs", "show and load from : All Pdf ")
                InterstitialAdHelper.showAndLoadInterstitial(
                    activity = activity.requireActivity(),
                    noAdLoader = false,
                    adId = activity.getString(R.string.ad_mob_Interstitial_id),
                    remoteConfigFlags = AppState.interstitialRequest,
                    callback = NoOpIntConsumer
                )
            }
        }
        // Only the first entry of pdfList is passed to addItem, with false as its flag; an empty
        // list skips this step.
        if (!pdfFragment.pdfList.isEmpty()) {
            val recycler = pdfFragment.pdfAdapter
            recycler?.addItem(
                pdfFragment.pdfList.first(),
                false
            )
        }
        // Mode 0 is Context.MODE_PRIVATE; when no "sorting" value is stored, "fd" is used, so the
        // parent still re-sorts.
        val sharedPreferences =
            pdfFragment.requireContext().getSharedPreferences("Wps", 0)
        val sortingOrder = sharedPreferences.getString("sorting", "fd")
        // If the parent is not a BaseFragment the cast gives null and no sort is run.
        if (sortingOrder != null) {
            (pdfFragment.parentFragment as? BaseFragment)?.onAllPdfSortClick(sortingOrder)
        }
        AllPdf.splitViewModel?.closeStream()
    }
}
