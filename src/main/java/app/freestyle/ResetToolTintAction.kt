package app.freestyle

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

class ResetToolTintAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    /**
     * Runs only while MainActivity.isTapAllowed is true and clears it at once, so a second tap is
     * ignored until it is set again.
     */
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()

            fragment.binding.freeStyleCanvasPad.redo()
            // When the pointer reaches the history size nothing is left to redo, so redo is dimmed
            // and undo stays active.
            if (fragment.binding.freeStyleCanvasPad.pathIndex == fragment.binding.freeStyleCanvasPad.getPathCount()) {
                fragment.binding.redoClick.imageTintList = fragment.iconTintFor(false)
                fragment.binding.undoClick.imageTintList = fragment.iconTintFor(true)
            } else {
                fragment.binding.undoClick.imageTintList = fragment.iconTintFor(true)
            }
        }
    }
}
