/*
 * Checks or unchecks, as one batch, every row in the same group as the tapped item, where the
 * group is set by the myFiles flag. The coroutine then closes the progress dialog and redraws the
 * list on the main thread. isChecked true deselects the group and false selects it. The loops
 * touch recycler state on whatever dispatcher runs the coroutine; only the dismiss and
 * notifyDataSetChanged calls are switched to Dispatchers.Main.
 */
package app.adapter.actions

import app.model.DialogeModel
import app.model.GrandModel
import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectAllPdfCoroutine(
    position: Int,
    recycler: AllPdfRecycler,
    item: GrandModel,
    isChecked: Boolean,
    dialogHolder: DialogeModel
) {
    // An out-of-range position still dismisses the dialog, so the progress dialog is not left
    // open, but it skips the redraw.
    if (position >= recycler.items.size || position < 0) {
        withContext(Dispatchers.Main) { dialogHolder.dialog?.dismiss() }
        return
    }

    // Only rows whose myFiles matches item.myFiles are changed; rows of the other group keep their
    // state.
    if (item.myFiles) {
        // Handle "myFiles" toggling
        recycler.items.forEachIndexed { index, pItem ->
            if (pItem.myFiles) {
                if (isChecked) {
                    // Deselect
                    if (recycler.checkedPositions.contains(index)) {
                        // The contains check keeps the listener from hearing "remove" for rows
                        // that were never checked.
                        recycler.checkedPositions.remove(index)
                        recycler.listener.onItemRename(index, "remove")
                    }
                    // The flag is written once for each matching row, so when no row matches it
                    // keeps its old value.
                    recycler.localSelected = false
                } else {
                    // Select
                    if (!recycler.checkedPositions.contains(index)) {
                        // Example: with rows 0 and 2 in myFiles and only 0 checked, selecting adds
                        // 2 and sends a single "add" for index 2.
                        recycler.checkedPositions.add(index)
                        recycler.listener.onItemRename(index, "add")
                    }
                    recycler.localSelected = true
                }
            }
        }
    } else {
        // Handle non-"myFiles" toggling
        recycler.items.forEachIndexed { index, pItem ->
            if (!pItem.myFiles) {
                if (isChecked) {
                    // Deselect
                    if (recycler.checkedPositions.contains(index)) {
                        recycler.checkedPositions.remove(index)
                        recycler.listener.onItemRename(index, "remove")
                    }
                    // As with localSelected, this flag changes only if at least one non-myFiles
                    // row exists.
                    recycler.storageSelected = false
                } else {
                    // Select
                    if (!recycler.checkedPositions.contains(index)) {
                        recycler.checkedPositions.add(index)
                        recycler.listener.onItemRename(index, "add")
                    }
                    recycler.storageSelected = true
                }
            }
        }
    }

    // Dismiss the dialog on the main thread and refresh the list
    withContext(Dispatchers.Main) {
        dialogHolder.dialog?.dismiss()
        // The list is redrawn whether or not any item stays checked.
        recycler.notifyDataSetChanged()
    }
}
