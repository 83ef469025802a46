/*
 * Handles the camera screen's done tap. It calls postDelayedAction and logs the event. With no
 * images it only shows a snackbar; otherwise it either returns to sorting or opens the editing
 * screen.
 */
package app.camera.actions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class OnDoneAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        // Same one-shot guard as back. Once isTapAllowed is cleared, later taps do nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity)
                .logEvent("camerafragment_done")
            // The isTapAllowed flag stays cleared on this path too, so the user's next tap still
            // depends on postDelayedAction.
            if (AppState.images.isEmpty()) {
                ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.pleaseaddimage), true)
            } else {
                val currentDest = fragment.findNavController().currentDestination
                // The action id below belongs to cameraFragment, and androidx.navigation rejects
                // an action that the current destination lacks.
                if (currentDest?.id == R.id.cameraFragment) {
                    if (fragment.arguments != null && fragment.arguments!!.getBoolean("fromSorting", false)) {
                        // Set before the pop, so the flag is already in place when control returns
                        // to SortingFragment.
                        SortingFragment.Companion.pendingRefresh = true
                        fragment.findNavController().popBackStack()
                    } else {
                        // Missing arguments give folder 0, and Bundle.getInt also returns 0 when
                        // the key is absent.
                        val folderNum = if (fragment.arguments != null) fragment.arguments!!.getInt("currentFolder") else 0
                        val bundle = Bundle()
                        bundle.putInt("currentFolder", folderNum)
                        fragment.findNavController().navigate(
                            R.id.action_cameraFragment_to_editingFragment,
                            bundle
                        )
                    }
                }
            }
        }
    }
}
