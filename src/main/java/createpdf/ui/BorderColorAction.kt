/*
 * Depending on its first argument, this either applies the stored background color to a swatch
 * view or opens the fragment's color picker for it; a null argument does nothing. Both branches
 * store the view in fragment.rootView.
 */
package createpdf.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class BorderColorAction(private val fragment: CreatePdfFragment) :
    (String?, View) -> Unit {

    override fun invoke(whichColor: String?, view: View) {
        if (whichColor != null) {


            // Only the exact string "set" takes this branch; any other non-null value, for example
            // "pick", opens the picker below.
            if (whichColor.equals("set")) {
                fragment.rootView = view
                try {
                    val red: Int? = CreatePdfFragment.backgroudColor?.red
                    val green: Int? = CreatePdfFragment.backgroudColor?.green
                    val blue: Int? = CreatePdfFragment.backgroudColor?.blue
                    val alpha: Int? = CreatePdfFragment.backgroudColor?.alpha
                    // The color is rebuilt only when all four components are present; for red 255,
                    // green 0, blue 0 and alpha 255 it becomes Color.argb(255, 255, 0, 0).
                    if (alpha != null) {
                        if (red != null) {
                            if (green != null) {
                                if (blue != null) {
                                    fragment.colorPicker.selectedColor =
                                        Color.argb(
                                            alpha,
                                            red,
                                            green,
                                            blue
                                        )
                                }
                            }
                        }
                    }
                    // This runs even when a component was null, and then tints with whatever
                    // selectedColor already holds.
                    fragment.rootView?.backgroundTintList = ColorStateList.valueOf(fragment.colorPicker.selectedColor)
                } catch (e: Exception) {
                    // The stored color could not be applied; the current tint is kept
                }


            } else {
                // Before the picker opens under the tag "new", fragment.pdfName is set to "border"
                // as its target.
                fragment.pdfName = "border"
                fragment.rootView = view
                fragment.colorPicker.show(fragment.parentFragmentManager, "new")
            }
        }
    }
}
