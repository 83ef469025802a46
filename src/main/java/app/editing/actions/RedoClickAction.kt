/*
 * Reapplies the most recently undone edit for the current page on tap. Per page, redoHistories and
 * undoHistories hold snapshot lists indexed by currentPosition. A redo copies the newest redo
 * snapshot into imagesList, pushes a copy onto the undo list and drops it from the redo list.
 */
package app.editing.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

class RedoClickAction(private val fragment: EditingFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_redoclick")
            // A redo entry is needed for this page; with an empty list or an out-of-range
            // position, the tap is used up with no change.
            if (EditingFragment.redoHistories.size > fragment.currentPosition && fragment.currentPosition >= 0 && EditingFragment.redoHistories[fragment.currentPosition].undoRedoList.size > 0) {
                // last() is the newest undone state, so with redo snapshots [A, B] the page
                // becomes B.
                val copyImageItem = EditingFragment.redoHistories[fragment.currentPosition].undoRedoList.last()
                // The page receives copyImageModel's result, not the history item itself.
                if (EditingFragment.imagesList.size > fragment.currentPosition && fragment.currentPosition >= 0) EditingFragment.imagesList[fragment.currentPosition] =
                    ImageToPdfFunctions.copyImageModel(copyImageItem)
                if (EditingFragment.undoHistories.size > fragment.currentPosition && fragment.currentPosition >= 0) {
                    EditingFragment.undoHistories[fragment.currentPosition].undoRedoList.add(ImageToPdfFunctions.copyImageModel(copyImageItem))
                    // The redo entry is removed only when an undo list exists for this page;
                    // otherwise it stays, and the next redo applies it again.
                    EditingFragment.redoHistories[fragment.currentPosition].undoRedoList.remove(copyImageItem)
                }
                // The pager is redrawn so the restored state is shown.
                fragment.refreshPager()
            }
        }
    }
}
