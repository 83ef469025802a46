/*
 * Shows the multicolor picker, uses savedBitmap (when present) as its palette image, and installs
 * a CustomFlag view plus the circlepoly flag image tied to envelopeListener; it touches views, so
 * it needs the main thread.
 */
package app.freestyle

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import com.quaverel.imagetopdfconverter.multicolorpicker.CustomFlag
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun setupPalette(fragment: FreeStyleFragment) {
    fragment.binding.myMultiColorView.visibility = View.VISIBLE
    fragment.savedBitmap?.let {
        val drawable = BitmapDrawable(fragment.resources, it)
        fragment.binding.myMultiColorView.setPaletteDrawable(drawable)
    }

    val colorPicker = fragment.binding.myMultiColorView
    colorPicker.setFlagView(
        CustomFlag(
            fragment.requireContext()
        )
    )
    // Adds the selector only when both the drawable and the listener exist
    colorPicker.setFlagImage(
        ContextCompat.getDrawable(
            fragment.requireContext(),
            R.drawable.circlepoly
        ), fragment.envelopeListener?:return
    )
}
