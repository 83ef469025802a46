package app.freestyle

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

/**
 * Colour button: shows the colour bar and the palette button in place of the thickness bar.
 */
class ColorClickListener(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_color")
        // Passing false, false shows the colour bar and the palette instead of the thickness bar.
        fragment.updateToolVisibility(false, false)
    }
}
