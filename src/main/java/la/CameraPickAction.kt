/*
 * Handles the sorting screen's camera choice. Only while MainActivity.isTapAllowed is true, it
 * clears that flag, calls postDelayedAction, logs "sorting_camera" and navigates to the "camera"
 * source.
 */
package la

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment

class CameraPickAction(private val fragment: SortingFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("sorting_camera")

            fragment.navigateToSource("camera")
        }
    }
}
