/*
 * Handles the exit dialog's answer: on "yes" it resets the settings and pops back to the base
 * screen.
 */
package app.editing.actions

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Dialog callback for exit confirmation
 */
class OnConfirmExitAction(private val fragment: EditingFragment) {
    fun onConfirmExit(result: String) {
        // Any other result leaves the user on the editing screen.
        if (result == "yes") {
            Log.i("AmbLogs", "Editing Fragment initialization: 376 ")

            try {
                // A failure in resetSettings is swallowed, so navigation still happens.
                ImageToPdfFunctions.resetSettings(fragment.requireContext())
            } catch (e: Exception) {
                // ignore
            }

            // Pops only while the editing screen is still current, so nothing happens once
            // navigation has moved on.
            if (fragment.findNavController().currentDestination?.id == R.id.editingFragment) {
                fragment.findNavController().popBackStack(R.id.baseFragment, false)
            }
        }
    }
}
