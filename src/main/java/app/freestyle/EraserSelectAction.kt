/*
 * Switches the canvas to erasing: it logs the tap, resets to the pen, makes the eraser the tinted
 * tool, restores the seekbar to unusedIndex and tints that icon cinnabar, without the isTapAllowed
 * gate.
 */
package app.freestyle

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class EraserSelectAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("draw_eraser")
        // Called before tintedIcon changes, so it still sees the previous tool's icon.
        fragment.resetToPen()
        fragment.tintedIcon = fragment.binding.eraser
        fragment.binding.thicknessSeekbar.progress = fragment.unusedIndex
        fragment.updateToolVisibility(true, false)
        fragment.tintedIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(fragment.requireContext(), R.color.cinnabar)
        )
        val canvas = fragment.binding.freeStyleCanvasPad
        canvas.drawer = "PEN"
        canvas.mode = "ERASER"
    }
}
