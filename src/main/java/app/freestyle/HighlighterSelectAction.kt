/*
 * Selects the highlighter: behind the isTapAllowed gate it enables the color button, applies
 * paintColor to the canvas stroke and button, resets to the pen, turns on opacity mode and sets
 * stroke width from the seekbar value.
 */
package app.freestyle

import android.content.res.ColorStateList
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

class HighlighterSelectAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_highlighter")
        // Unlike the pen, the highlighter is gated by MainActivity.isTapAllowed, so it applies
        // only while that flag is set.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            fragment.binding.colorClick.isClickable = true
            fragment.binding.freeStyleCanvasPad.paintStrokeColor = fragment.paintColor
            fragment.binding.colorClick.backgroundTintList = ColorStateList.valueOf(
                fragment.paintColor
            )
            // Runs before tintedIcon is reassigned, so it still sees the previous tool's icon in
            // tintedIcon.
            fragment.resetToPen()
            fragment.tintedIcon = fragment.binding.highLighter
            fragment.opacityMode = true
            fragment.binding.freeStyleCanvasPad.opacity = 100
            fragment.updateToolVisibility(true, false)
            fragment.binding.thicknessSeekbar.progress = fragment.unusedIndex
            // Stroke width is a third of unusedIndex, e.g. 30 gives 10f.
            fragment.binding.freeStyleCanvasPad.paintStrokeWidth = fragment.unusedIndex / 3f

            // The highlighter icon takes the paint color rather than a fixed tint.
            fragment.tintedIcon?.imageTintList = ColorStateList.valueOf(
                fragment.paintColor
            )
        }
    }
}
