/*
 * Mirrors the current image top to bottom: it logs an event, toggles the current item's vFlip
 * between 1 and -1, and applies the same value to the image view's Y scale so the preview matches
 * the stored state.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class FlipVerticalLambda(private val fragment: CropFragment) : () -> Unit {
    override public fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_vclick")
        if (fragment.parentImageItems.size > fragment.currentIndex && fragment.currentIndex >= 0) {
            // Toggles between 1 (normal) and -1 (mirrored); the unset value 0 counts as normal.
            val vFlip = if (fragment.parentImageItems.get(
                    fragment.currentIndex
                ).vFlip == -1.0f
            ) 1.0f else -1.0f
            if (fragment.parentImageItems.size > fragment.currentIndex && fragment.currentIndex >= 0) {
                fragment.parentImageItems
                    .get(fragment.currentIndex).vFlip = vFlip
            }
            // A scale Y of -1 mirrors the view, and 1 restores it.
            fragment.binding.mainImg.setScaleY(vFlip)
        }
    }
}
