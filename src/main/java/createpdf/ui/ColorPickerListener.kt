package createpdf.ui

import android.content.res.ColorStateList
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class ColorPickerListener(private val fragment: CreatePdfFragment) : app.ui.listener.ColorPickerListener {
    override fun onColorSelected(color: Int) {
        // pdfName acts as a mode: "border" stores the border colour and tints its swatch, and any
        // other value stores the page background colour the PDF is written with.
        if (fragment.pdfName == "border") {
            fragment.setBackgroundColor(color)
            fragment.rootView?.setBackgroundTintList(ColorStateList.valueOf(color))
        } else {
            AppState.Companion.selectedColorInt = color
        }
    }

    override fun onDismiss() {
    }
}
