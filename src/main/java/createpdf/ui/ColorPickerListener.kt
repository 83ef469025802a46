package createpdf.ui

import android.content.res.ColorStateList
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class ColorPickerListener(private val fragment: CreatePdfFragment) : app.ui.listener.ColorPickerListener {
    override fun onColorSelected(color: Int) {
        // pdfName acts as a mode: "border" tints the background, and any other value stores the
        // color as defaultIndex.
        if (fragment.pdfName == "border") {
            fragment.setBackgroundColor(color)
            fragment.rootView?.setBackgroundTintList(ColorStateList.valueOf(color))
        } else {
            AppState.Companion.defaultIndex = color
        }
    }

    override fun onPickerDismissed() {
    }
}
