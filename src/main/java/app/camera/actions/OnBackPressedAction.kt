package app.camera.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class OnBackPressedAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        // Runs only while isTapAllowed is true. Clearing it first means a repeated back press
        // does nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity)
                .logEvent("camerafragment_back")
            fragment.handleCloseClick()
        }
    }
}
