/*
 * Logs the tap, moves flashMode one step through off, on and torch, then applies it. Any value
 * that is neither "off" nor "on" becomes "off".
 */
package app.camera.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class ToggleFlashAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        (fragment.requireActivity() as MainActivity)
            .logEvent("camerafragment_flash")

        // cycle off → on → torch → off …
        fragment.flashMode =
            when (fragment.flashMode) {
                "off" -> "on"
                "on" -> "torch"
                else -> "off"
            }
        fragment.applyFlashMode(fragment.flashMode)
    }
}
