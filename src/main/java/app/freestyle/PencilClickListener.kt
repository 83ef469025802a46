/*
 * Switches the drawing pad to the pencil: logs the event, resets the pad to the pen, then sets the
 * stroke colour, tool bars and stroke width from the fragment's kept paintColor and thickness
 * value.
 */
package app.freestyle

import android.content.res.ColorStateList
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment

/**
 * Pencil tool: full-opacity pen in the chosen colour, width from the thickness bar.
 */
class PencilClickListener(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_pencil")
        fragment.binding.colorClick.isClickable = true
        fragment.resetToPen()
        fragment.tintedIcon = fragment.binding.pencil
        fragment.binding.freeStyleCanvasPad.paintStrokeColor = fragment.paintColor
        fragment.updateToolVisibility(true, false)
        // The bar is set back to the kept thickness, and the width is a third of it as in
        // ThicknessSeekBarListener: a kept value of 30 gives width 10.
        fragment.binding.thicknessSeekbar.progress = fragment.unusedIndex
        fragment.binding.freeStyleCanvasPad.paintStrokeWidth = fragment.unusedIndex / 3f
        // tintedIcon was just set to the pencil icon, so the pencil shows the current colour.
        fragment.tintedIcon?.imageTintList = ColorStateList.valueOf(fragment.paintColor)
    }
}
