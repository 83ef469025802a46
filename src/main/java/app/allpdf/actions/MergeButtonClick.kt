/*
 * Handles the merge-bar tap behind the isTapAllowed guard. It first checks that at least two items
 * are selected and that navigation still sits at baseFragment. It then shows a progress dialog and
 * fills Home.mergeItems on an IO coroutine from the selected positions of shownList. Back on the
 * main thread it ends merging, refreshes the selection UI, dismisses the dialog and navigates
 * along action_baseFragment_to_brivaDexFragment.
 */
package app.allpdf.actions

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.home.Home
import app.database.ImageItem
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MergeButtonClick(private val pdfFragment: AllPdf) :
    Function0<Unit> {

    override fun invoke() {
        // Acts only while isTapAllowed is true and resets it at once, so a second tap does
        // nothing until the flag is set again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (pdfFragment.activity as MainActivity?)?.postDelayedAction()
            (pdfFragment.requireActivity() as MainActivity).logEvent("all_pdf_merge_nxt")
            // With fewer than two selections only a snackbar appears; the tap flag stays cleared
            // as set above.
            if (pdfFragment.selectedPositions.size < 2) {
                val root = pdfFragment.binding.root
                val string = pdfFragment.getString(R.string.selectmintwopdf)
                ImageToPdfFunctions.showSnackbar(root, string, true)
                return
            }

            val navController = pdfFragment.findNavController()

            // Returns before any dialog is shown if the current destination is not baseFragment,
            // for example when an earlier navigation has already left it.
            if (navController.currentDestination?.id != R.id.baseFragment) {
                return
            }

            val dialogModel = ImageToPdfFunctions.createProgressDialog(pdfFragment.requireContext(), View.GONE)
            dialogModel.dialog?.let { dialog: Dialog ->
                dialog.show()
            }

            // The coroutine scope is created here and is not bound to the fragment's lifecycle;
            // the list is cleared first so items from an earlier merge do not carry over.
            CoroutineScope(Dispatchers.IO).launch {
                Home.mergeItems.clear()
                val fragment = pdfFragment
                for (index in fragment.selectedPositions) {
                    // Positions outside shownList are skipped: with selections {0, 5} and three
                    // shown items, only position 0 is added.
                    if (index < fragment.shownList.size && index >= 0) {
                        AllPdf.markForMerge(fragment, fragment.shownList[index])
                        // Each entry keeps only the shown item's path and encryption, with
                        // idParent -1, folderId 0 and an empty first image path.
                        Home.mergeItems.add(
                            ImageItem(
                                idParent = -1,
                                folderId = 0,
                                pdfPath = fragment.shownList[index].pdfPath,
                                firstImagePath = "",
                                encryption = fragment.shownList[index].encryption
                            )
                        )
                    }
                }
                // Fragment state, dialog and navigation are touched on the main thread, hence the
                // switch back from IO.
                withContext(Dispatchers.Main) {
                    pdfFragment.isMerging = false
                    AllPdf.refreshSelectionUi(pdfFragment)
                    dialogModel.dialog?.dismiss()
                    pdfFragment.findNavController().navigate(R.id.action_baseFragment_to_brivaDexFragment)
                }
            }
        }
    }
}
