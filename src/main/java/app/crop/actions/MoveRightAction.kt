package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class MoveRightAction(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        // The shared isTapAllowed flag acts as a one-shot gate: clearing it blocks every other
        // crop action until something sets it again.
        if (MainActivity.isTapAllowed) {
            if (!fragment.isImageLoading) {
                MainActivity.isTapAllowed = false
                (fragment.requireActivity() as MainActivity).postDelayedAction()
                (fragment.requireActivity() as MainActivity).logEvent("crop_rightmove")
                // Direction flag must be set before handleCropResult, which runs only when a
                // progress dialog exists.
                fragment.isNavigatingForward = true
                fragment.progressDialog?.let { it1 -> fragment.handleCropResult(it1, fragment.isPreview) }
            }
        }
    }
}
