/*
 * Dispatches the choices of the All PDF options popup by index: 0 renames, 1 opens the split
 * screen, 2 starts merge selection, 3 passes the switch state on and 4 shares the file. Every
 * branch calls prepareOptionAction and uses the fragment's currentPosition to pick the item.
 * Branches 0, 1 and 4 also check that position against their list bounds. onMenuInteraction and
 * the popup dismissal run before the switch, so an unmatched index only closes the popup.
 */
package app.allpdf.actions

import android.content.Intent
import androidx.core.content.FileProvider
import app.adapter.actions.PopupMenuAdapter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class OptionSelectedListener(private val pdfFragment: AllPdf) :
    PopupMenuAdapter.ItemListener {
    override fun onSwitchChanged(i: Int, b: Boolean) {
        pdfFragment.onMenuInteraction()
        pdfFragment.optionsPopup().dismiss()

        val activity = pdfFragment
        when (i) {
            0 -> {
                (activity.requireActivity() as MainActivity).logEvent("allpdf_rename")
                activity.prepareOptionAction()
                // While a search is active, positions refer to the search results
                val filesToProcess = if ((activity.parentFragment as? BaseFragment)?.binding?.searchEditText?.text?.length?:0 > 0) {
                    BaseFragment.searchResults
                } else {
                    activity.pdfList
                }
                // A position outside the chosen list shows no dialog.
                if (activity.currentPosition < filesToProcess.size && activity.currentPosition >= 0) {
                    // isNewFile is true only when the stored path is empty; SaveNameListener
                    // receives the same list that the position was resolved against.
                    val isNewFile = filesToProcess[activity.currentPosition].pdfPath.isEmpty()
                    val path = filesToProcess[activity.currentPosition].pdfPath
                    ImageToPdfFunctions.renameDialog(
                        path, activity.requireContext(), "", false, false, false, isNewFile,
                        SaveNameListener(filesToProcess, activity)
                    ).show()
                }
            }

            1 -> {
                pdfFragment.optionsPopup().dismiss()
                pdfFragment.prepareOptionAction()
                (activity.requireActivity() as MainActivity).logEvent("allpdf_splitting")
                // Split opens only for an in-range position whose file still exists on disk.
                if (activity.currentPosition < activity.shownList.size && activity.currentPosition >= 0 && File(
                        activity.shownList[activity.currentPosition].pdfPath
                    ).exists()
                ) {
                    activity.openSplitScreen()
                }
            }

            2 -> {
                pdfFragment.optionsPopup().dismiss()
                (activity.requireActivity() as MainActivity).logEvent("allpdf_merge")
                activity.prepareOptionAction()
                activity.pdfAdapter?.changeSelectionMode(true)

                val adapter = activity.pdfAdapter

                // selectedPosition becomes currentPosition while the adapter reports selection
                // mode, else -1; with no adapter the assignment is skipped.
                adapter?.selectedPosition = if (adapter?.selectionMode != true) -1 else activity.currentPosition

                // Merge selection starts fresh with only the item whose menu was opened, so
                // currentPosition 2 leaves selectedPositions holding just 2.
                Home.mergeItems.clear()

                activity.selectedPositions.clear()
                activity.selectedPositions.add(activity.currentPosition)
                activity.enterMergeMode(true)
                activity.showMergeBar(true)
            }

            3 -> {
                pdfFragment.optionsPopup().dismiss()
                activity.prepareOptionAction()
                // b is the switch state reported by the popup row and is handed on unchanged.
                activity.handleSwitchOption(b)
            }

            4 -> {
                activity.prepareOptionAction()
                // For an out-of-range position it returns after prepareOptionAction, so nothing is
                // logged or shared.
                if (activity.currentPosition < 0 || activity.currentPosition >= activity.shownList.size) return
                (activity.requireActivity() as MainActivity).logEvent("allpdf_share")
                val path = activity.shownList[activity.currentPosition].pdfPath

                val context = activity.requireContext()
                val file = File(path)

                // A missing file skips sharing without any message.
                if (file.exists()) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/pdf"
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file
                    // lies outside the provider's configured paths; the chooser is then still
                    // launched with a null stream extra.
                    val uri = try {
                        FileProvider.getUriForFile(
                            context,
                            "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter",
                            file
                        )
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.share)
                        )
                    )
                }
            }
        }
    }
}
