/*
 * Makes gridLines follow gridSwitch: VISIBLE when checked, GONE otherwise. Calling it again with
 * the same switch state changes nothing.
 */
package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class ToggleCheckedHeaderAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.gridSwitch.isChecked) {
            fragment.binding.gridLines.visibility = View.VISIBLE
        } else {
            fragment.binding.gridLines.visibility = View.GONE
        }
    }
}
