/*
 * Handles the editing screen's back press by showing an exit confirmation dialog whose answer goes
 * to OnConfirmExitAction.onConfirmExit.
 */
package app.editing.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

/**
 * Back click handler
 */
class BackClickAction(private val fragment: EditingFragment) : () -> Unit {

    override fun invoke() {
        // Clearing the shared tap flag first makes repeated taps do nothing until it is set true
        // again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_backbtn")

            // A null isEdit is passed as false.
            val backAlert = ImageToPdfFunctions.deleteDialog(
                fragment.requireContext(),
                true,
                fragment.isEdit == true,
                OnConfirmExitAction(fragment)::onConfirmExit
            )

            backAlert.show()
        }
    }
}
