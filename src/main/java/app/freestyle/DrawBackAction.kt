/*
 * Logs the draw-back event and hands the fragment to FreeStyleFragment.handleBackPress, without
 * the isTapAllowed gate.
 */
package app.freestyle

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

class DrawBackAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_back")
        FreeStyleFragment.handleBackPress(fragment)
    }
}
