/*
 * Deletes the fragment's selected items, drops them from folderList and resets the selection
 * state. The per-item deletion and list removal run on the calling IO thread. All dialog, view and
 * selection-bar changes happen in one Main block at the end, and the selection set is emptied
 * last.
 */
package app.home

import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import app.model.DialogeModel
import app.model.GrandModel
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedCoroutine(
    home: Home,
    progress: DialogeModel
) {
    val positionsToDelete = home.selectedPositions

    for (pos in positionsToDelete) {
        Home.deleteItem(home, pos, progress)
    }

    val toRemove = mutableListOf<GrandModel>()
    toRemove.clear()

    // Items are gathered before any is removed, because removing by index inside this loop would
    // shift the later positions; out-of-range positions are skipped.
    for (pos in home.selectedPositions) {
        if (pos < home.folderList.size && pos >= 0) {
            toRemove.add(home.folderList[pos])
        }
    }

    for (item in toRemove) {
        home.folderList.remove(item)
    }

    withContext(Dispatchers.Main) {
        progress.dialog?.dismiss()

        Home.clearSelection(home)
        home.recycler?.enableSelectionMode(false)

        home.isMultiSelect = false

        // The selection bar and header are reset only when displayList still has entries.
        if (!home.displayList.isEmpty()) {
            val parentFragment = home.parentFragment as? BaseFragment
            parentFragment?.binding?.let { b ->
                b.selectionBar?.visibility = View.GONE
                b.headerImage?.visibility = View.VISIBLE
                b.selectionHeader?.visibility = View.GONE
            }
        }

        home.selectedPositions.clear()

        ImageToPdfFunctions.showSnackbar(
            home.binding.root,
            home.getString(R.string.successfullydeleted),
            false
        )
    }
}
