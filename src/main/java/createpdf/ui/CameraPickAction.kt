package createpdf.ui

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

/**
 * Logs and navigates to the camera source, guarded by the same one-shot isTapAllowed gate.
 */
class CameraPickAction(private val fragment: CreatePdfFragment) : () -> Unit {

    override fun invoke() {

        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_camera")
            fragment.navigateToSource("camera")
        }


    }
}
