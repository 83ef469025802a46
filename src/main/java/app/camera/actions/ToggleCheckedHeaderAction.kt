package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class ToggleCheckedHeaderAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        // The header follows the toggle's checked state: checked shows it, unchecked removes it
        // from layout.
        if (fragment.binding.headerToggle.isChecked) {
            fragment.binding.header.visibility = View.VISIBLE
        } else {
            fragment.binding.header.visibility = View.GONE
        }
    }
}
