/*
 * Handles an undo tap on the freestyle drawing screen. It steps the canvas's path index back by
 * one, repaints, and then recolours the undo and redo icons from the new index. A shared
 * MainActivity flag debounces taps: it is lowered here, and the activity's delayed action is
 * posted right after.
 */
package app.freestyle

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

/**
 * Undo: hides the last shown stroke (redo shows it again) and updates the two icons.
 */
class UndoClickListener(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        // A tap that arrives while the flag is down is dropped entirely, icon update included.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            val canvas = fragment.binding.freeStyleCanvasPad
            // Index 0 is the floor: an undo at 0 changes no path but still refreshes the icons.
            if (canvas.pathIndex > 0) {
                canvas.pathIndex--
                canvas.invalidate()
            }
            // Example: going from 2 to 1 lands here, so undo gets iconTintFor(false) and redo gets
            // true; going from 5 to 4 gives both icons true.
            if (canvas.pathIndex < 2) {
                fragment.binding.undoClick.imageTintList = fragment.iconTintFor(false)
                fragment.binding.redoClick.imageTintList = fragment.iconTintFor(true)
            } else {
                fragment.binding.undoClick.imageTintList = fragment.iconTintFor(true)
                fragment.binding.redoClick.imageTintList = fragment.iconTintFor(true)
            }
        }
    }
}
