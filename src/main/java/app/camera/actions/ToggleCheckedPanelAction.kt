/*
 * Makes the level view follow spiritLevelSwitch: VISIBLE when checked, GONE otherwise. Calling it
 * again with the same state changes nothing.
 */
package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class ToggleCheckedPanelAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.spiritLevelSwitch.isChecked) {
            fragment.binding.level.visibility = View.VISIBLE
        } else {
            fragment.binding.level.visibility = View.GONE
        }
    }
}
