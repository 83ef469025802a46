/*
 * Runs as a callback once folders are deleted. It rebuilds and reloads the home list, removes the
 * fragment's temporary file and dismisses the dialog. When a PDF path was given and the user is
 * not premium, it also shows an interstitial ad. It finishes by closing the stream of the shared
 * Home.taskInfo.
 */
package app.home

import android.app.Dialog
import android.text.Editable
import android.util.Log
import android.widget.EditText
import app.ads.InterstitialAdHelper
import app.billing.flow.BillingManager
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.viewModel.HomeViewModel
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class DeleteFoldersAction(
    private val home: Home,
    private val dialog: Dialog,
    private val pdfPath: String?,
) : () -> Unit {
    override fun invoke() {
        val tabIndex: Int
        val parent = home.parentFragment
        val baseFragment = parent as? BaseFragment
        val editText: EditText? = baseFragment?.binding?.searchEditText
        val text: Editable? = editText?.text

        // The pager is rebuilt only when the parent is a BaseFragment whose search field holds
        // text. Any other parent leaves text null, so this step is skipped.
        @Suppress("SENSELESS_COMPARISON")
        if (text != null && text.length > 0) {
            home.setupViewPager()
        }

        tabIndex = home.tabIndex
        val sortState = home.sortState
        val isSearchActive = home.isSearchActive
        val viewMode = home.viewMode

        val viewModel: HomeViewModel = home.viewModel
        // The reload reads the tab, sort, view mode and search flag from home after the optional
        // pager rebuild, and passes false as the last flag.
        viewModel.loadList(tabIndex, sortState, viewMode, isSearchActive, false)
        val tempFile = home.tempFile
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete()
        }
        dialog.dismiss()
        // Both conditions must hold, so a null pdfPath never leads to an ad, even for non-premium
        // users.
        if (pdfPath != null && BillingManager.premium.not()) {
            val fragment = home
            val notPremium = BillingManager.premium.not()
            if (notPremium) {
                Log.i("AmbLogs", "show and load from : Home Fragment ")
                InterstitialAdHelper.showAndLoadInterstitial(
                    fragment.requireActivity(),
                    false,
                    fragment.getString(R.string.ad_mob_Interstitial_id),
                    AppState.interstitialRequest,
                    IgnoreIntAction(),
                )

            }
        }
        // Home.taskInfo is shared through the Home type, and closing its stream is the last step.
        // A null task skips it.
        val taskInfo = Home.taskInfo
        taskInfo?.closeStream()
    }
}
