/*
 * Handles the sorting screen's gallery choice. If MainActivity.isTapAllowed is set, it clears the
 * flag so repeated taps are ignored, then calls postDelayedAction, logs an event and navigates to
 * "gallery".
 */
package la

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment

class GalleryPickAction(private val fragment: SortingFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("sorting_gallery")

            fragment.navigateToSource("gallery")
        }
    }
}
