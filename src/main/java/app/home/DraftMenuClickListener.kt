/*
 * Handles taps on a draft item's popup menu. Each row index from 0 to 6 logs an event through
 * MainActivity and runs one action on the item at home.position: rename, edit, split, merge, move,
 * encrypt or share. Edit and move run on IO coroutines, and edit shows a progress dialog first.
 * Every action here that reads an item by index first checks that the index is in range.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.adapter.actions.NightMenuAdapter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * encrypt is fixed for each listener; it decides whether a status-1 file is refused on edit, and
 * it is passed on to showEncryptDialog.
 */
class DraftMenuClickListener(
    private val home: Home,
    private val encrypt: Boolean
) : NightMenuAdapter.NightMenuListener {

    override fun onNightModeChanged(dark: Boolean?) {
        // No-op for draft menu
    }

    override fun onItemClicked(position: Int, action: String) {
        // The menu is closed before any action runs, so a position outside 0 to 6 only closes the
        // menu.
        home.hidePopup()
        home.popupWindow.dismiss()

        when (position) {
            0 -> {
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_rename")
                home.renameSelected()
            }

            1 -> {
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_edit")
                home.closeDraftMenu()

                // The edit path reads an item only when home.position lies within folderList; a
                // null password status ends it with no message.
                if (home.position < home.folderList.size) {
                    val posVal = home.position
                    if (posVal >= 0) {
                        val pdfPath = home.folderList[posVal].pdfPath
                        // The parsed status picks one of four outcomes: "1" with encrypt false
                        // shows a snackbar, "1" with encrypt true opens the password dialog, "2"
                        // always shows a snackbar, and any other number goes straight to edit.
                        val status = ImageToPdfFunctions.getPdfPasswordStatus(pdfPath)
                        if (status != null) {
                            val statusValue = status.toInt()
                            // A password this app did not set is only reported; a draft locked
                            // here asks for its password below.
                            if (statusValue == 1 && !encrypt) {
                                ImageToPdfFunctions.showSnackbar(
                                    home.binding.root,
                                    home.getString(R.string.pdfispasswordprotected),
                                    true
                                )
                            } else if (statusValue == 2) {
                                ImageToPdfFunctions.showSnackbar(
                                    home.binding.root,
                                    home.getString(R.string.thisencnotsupportedyet),
                                    true
                                )
                            } else if (statusValue == 1) {
                                // The keyboard is hidden first; MoveToEditCallback is given the
                                // fragment so the dialog's result can act on it.
                                val ctx = home.requireContext()
                                ImageToPdfFunctions.hideKeyboardLegacy(ctx)
                                ImageToPdfFunctions.passwordDialog(ctx, true, false, MoveToEditCallback(home)).show()
                            } else {
                                // Any other status goes straight to moveToEditTask on IO, which
                                // receives the progress dialog shown here.
                                val moveProgress = ImageToPdfFunctions.createProgressDialog(home.requireContext(), View.GONE)
                                moveProgress.dialog?.show()
                                CoroutineScope(Dispatchers.IO).launch {
                                    home.moveToEditTask(
                                        moveProgress
                                    )
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                home.popupWindow.dismiss()
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_splitting")
                
                val bf = home.parentFragment as? BaseFragment
                // While the search box has text, home.position is looked up in
                // BaseFragment.mySearchList; otherwise it is looked up in folderList.
                val isSearching = (bf?.binding?.searchEditText?.text?.length ?: 0) > 0
                val currentList = if (isSearching) BaseFragment.mySearchList else home.folderList
                
                if (home.position < currentList.size && home.position >= 0) {
                    val path = currentList[home.position].pdfPath
                    // The split dialog opens only when the file still exists on disk.
                    if (File(path).exists()) {
                        home.showSplitDialog(
                            path,
                            currentList[home.position].idParent
                        )
                    }
                }
            }

            3 -> {
                // Merge
                home.popupWindow.dismiss()
                home.closeDraftMenu()
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_merge")
                
                home.recycler?.enableSelectionMode(true)
                // After selection mode is enabled, the recycler's selectedPosition becomes the
                // pressed index only if the recycler reports multi-select; otherwise it is -1.
                val target = home.recycler
                if (target != null) {
                    val selectedIndex = home.position
                    if (target.isMultiSelect) {
                        target.selectedPosition = selectedIndex
                    } else {
                        target.selectedPosition = -1
                    }
                }
                
                // Merge starts from a clean selection that holds only the pressed item. For
                // example, position 3 leaves selectedPositions holding just 3, with multi-select
                // and merge mode both on.
                Home.mergeSelection.clear()
                home.selectedPositions.clear()
                home.selectedPositions.add(home.position)
                home.isMultiSelect = true
                home.isMergeMode = true
            }

            4 -> {
                // Move To
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_moveto")
                home.closeDraftMenu()
                // moveToTask runs on an IO coroutine with false, and no progress dialog is created
                // for it.
                CoroutineScope(Dispatchers.IO).launch {
                    home.moveToTask(false)
                }
            }

            5 -> {
                home.popupWindow.dismiss()
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_encrypt")
                home.closeDraftMenu()
                home.showEncryptDialog(encrypt)
            }

            6 -> {
                home.closeDraftMenu()
                val positionVal = home.position
                // Share returns early on an out-of-range position after closing the menu, so no
                // event is logged.
                if (positionVal < 0 || positionVal >= home.folderList.size) {
                    return
                }
                
                val activity = home.requireActivity() as MainActivity
                activity.logEvent("draft_share")
                
                val pdfPath = home.folderList[home.position].pdfPath
                val ctx = home.requireContext()
                val file = File(pdfPath)
                
                if (file.exists()) {
                    // Builds an ACTION_SEND for a single PDF. The file is exposed through
                    // FileProvider under this authority, which must match a provider declared for
                    // the app.
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("application/pdf")
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the chooser then still starts with a null
                    // stream extra.
                    val uri: Uri? = try {
                        FileProvider.getUriForFile(
                            ctx,
                            "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter",
                            file
                        )
                    } catch (ignored: IllegalArgumentException) {
                        null
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share)))
                }
            }
        }
    }
}
