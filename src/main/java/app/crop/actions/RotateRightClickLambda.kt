/*
 * Logs an event and rotates the current image with rotateCurrent(true), skipping the rotation
 * while an image is still loading.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class RotateRightClickLambda(private val fragment: CropFragment) : () -> Unit {
    override public fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_rightclick")
        if (!fragment.isImageLoading) {
            fragment.rotateCurrent(true)
        }
    }
}
