package createpdf.ui

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

/**
 * Logs and navigates to the gallery source, guarded by the same one-shot isTapAllowed gate.
 */
class GalleryPickAction(private val fragment: CreatePdfFragment) : () -> Unit {

    override fun invoke() {

        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_gallery")
            fragment.navigateToSource("gallery")
        }
    }
}
