/*
 * Undoes the last edit of the page on screen. The newest snapshot in that page's undo history
 * moves to its redo history, and the snapshot below it becomes the page's image model before the
 * pager refreshes.
 */
package app.editing.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

/**
 * Undo click handler
 */
class UndoClickAction(private val fragment: EditingFragment) : () -> Unit {

    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_undoclick")

            val positionInUndo = EditingFragment.undoHistories.getOrNull(fragment.currentPosition)
            // Two entries are needed because the first snapshot is the page's starting state and
            // stays; e.g. with [A, B], undo moves B to redo and restores A.
            if (positionInUndo != null && positionInUndo.undoRedoList.size >= 2) {
                val clickedItem = positionInUndo.undoRedoList.last()

                val posInRedo = EditingFragment.redoHistories.getOrNull(fragment.currentPosition)
                if (posInRedo != null) {
                    posInRedo.undoRedoList.add(ImageToPdfFunctions.copyImageModel(clickedItem))
                    positionInUndo.undoRedoList.remove(clickedItem)

                    val lastItem = positionInUndo.undoRedoList.last()

                    // If currentPosition is outside imagesList, the histories still change but the
                    // page does not.
                    if (EditingFragment.imagesList.size > fragment.currentPosition && fragment.currentPosition >= 0) {
                        EditingFragment.imagesList[fragment.currentPosition] =
                            ImageToPdfFunctions.copyImageModel(lastItem)
                        fragment.refreshPager()
                    }
                }
            }
        }
    }
}
