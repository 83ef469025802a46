/*
 * Sets menuView to GONE when it is visible and leaves INVISIBLE or GONE unchanged.
 */
package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class HideOverlayAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.menuView.visibility == View.VISIBLE) {
            fragment.binding.menuView.visibility = View.GONE
        }
    }
}
