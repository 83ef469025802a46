/*
 * When taps are allowed and no image is loading, this clears the tap flag and logs an event. It
 * then sets isNavigatingForward to false and passes the progress dialog and preview mode to
 * handleCropResult.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class MoveLeftAction(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            if (!fragment.isImageLoading) {
                MainActivity.isTapAllowed = false
                (fragment.requireActivity() as MainActivity).postDelayedAction()
                (fragment.requireActivity() as MainActivity).logEvent("crop_leftmove")
                fragment.isNavigatingForward = false
                // With a null progress dialog, handleCropResult is skipped, although the direction
                // and tap flag have already changed.
                fragment.progressDialog?.let { it1 -> fragment.handleCropResult(it1, fragment.isPreview) }
            }
        }
    }
}
