/*
 * Flips menuView between VISIBLE and GONE; an INVISIBLE menu counts as hidden and becomes VISIBLE.
 */
package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class ToggleOverlayAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.menuView.visibility == View.VISIBLE) {
            fragment.binding.menuView.visibility = View.GONE
        } else {
            fragment.binding.menuView.visibility = View.VISIBLE
        }
    }
}
