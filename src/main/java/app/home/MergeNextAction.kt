package app.home

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MergeNextAction(
    private val home : Home,
) : () -> Unit {
    /**
     * Handles a gated tap in the merge flow. It then asks the activity to post its delayed action,
     * logs an event and branches on isMoveMode. Leaving move mode turns off merge mode and item
     * selection. It then either processes pendingItems in an IO coroutine or reloads the list from
     * its first page. Outside move mode it needs at least two selected items. It refreshes the
     * selection on IO only while baseFragment is the current destination.
     */
    override fun invoke() {
        // Runs only while MainActivity.isTapAllowed is set, and clears it first, so a second tap
        // before it is set again does nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (home.activity as MainActivity?)?.postDelayedAction()
            (home.requireActivity() as MainActivity).logEvent("draft_merge_moveto_nextbtn")
            // In move mode this leaves move mode; otherwise it checks the selection and moves on
            // to merging.
            if (home.isMoveMode) {
                home.updateMergeMode(false)
                home.isMoveMode = false
                (home.parentFragment as? BaseFragment)?.binding?.h?.visibility =
                    View.INVISIBLE
                home.homeRecycler?.setSelectable(false)
                // With no pending items, page goes back to 0 so loadList starts over with the
                // current merge, sort and filter settings.
                if (home.pendingItems.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        HomeItemSelectCoroutine(home).invokeSuspend()
                    }
                } else {
                    home.page = 0
                    home.viewModel.loadList(
                        home.page,
                        home.isMergeMode,
                        home.sortType,
                        home.filterType,
                        false
                    )
                }
            } else {
                // For example, one selected item shows the minimum-selection toast and nothing
                // else happens.
                if (home.selectedItems.size < 2) {
                    ImageToPdfFunctions.showToast(
                        home,
                        home.getString(R.string.selectmintwopdf),
                        home.binding.root,
                        true
                    )
                } else {
                    if (home.findNavController().currentDestination?.id == R.id.baseFragment) {
                        CoroutineScope(Dispatchers.IO).launch {
                            HomeSelectionRefreshCoroutine(home).invokeSuspend()
                        }
                    }
                }
            }
        }
    }
}
