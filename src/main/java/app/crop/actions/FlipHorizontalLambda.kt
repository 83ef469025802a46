/*
 * Mirrors the current image left to right: it logs an event, toggles the current item's hFlip
 * between 1 and -1, and applies the same value to the image view's X scale so the preview matches
 * the stored state.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class FlipHorizontalLambda(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_hclick")
        if (fragment.parentImageItems.size > fragment.currentIndex && fragment.currentIndex >= 0) {
            // Toggles between 1 (normal) and -1 (mirrored); the unset value 0 counts as normal.
            val hFlip = if (fragment.parentImageItems.get(
                    fragment.currentIndex
                ).hFlip == -1.0f
            ) 1.0f else -1.0f
            if (fragment.parentImageItems.size > fragment.currentIndex && fragment.currentIndex >= 0) {
                fragment.parentImageItems
                    .get(fragment.currentIndex).hFlip = hFlip
            }
            // A scale X of -1 mirrors the view, and 1 restores it.
            fragment.binding.mainImg.setScaleX(hFlip)
        }
    }
}
