/*
 * Selects the thick pen without the isTapAllowed gate: it enables the color button, applies
 * paintColor to the stroke, button and icon, resets to the pen and sets stroke width from
 * unusedIndex.
 */
package app.freestyle

import android.content.res.ColorStateList
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

class ThickPenSelectAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_thickpen")
        fragment.binding.colorClick.isClickable = true
        fragment.binding.freeStyleCanvasPad.paintStrokeColor = fragment.paintColor
        fragment.binding.colorClick.backgroundTintList = ColorStateList.valueOf(
            fragment.paintColor
        )
        fragment.resetToPen()
        fragment.tintedIcon = fragment.binding.thickPen
        // Makes the canvas view fully opaque; the highlighter uses opacity mode instead.
        fragment.binding.freeStyleCanvasPad.alpha = 1f
        fragment.updateToolVisibility(true, false)
        fragment.binding.thicknessSeekbar.progress = fragment.unusedIndex
        // One third of unusedIndex, so 30 gives a 10f stroke.
        fragment.binding.freeStyleCanvasPad.paintStrokeWidth = fragment.unusedIndex / 3f

        fragment.tintedIcon?.imageTintList = ColorStateList.valueOf(fragment.paintColor)
    }
}
