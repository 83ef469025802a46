package com.quaverel.imagetopdfconverter.multicolorpicker

import android.content.Context
import android.view.View
import android.widget.TextView
import app.colorpicker.ColorEnvelope
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class CustomFlag(context: Context) : FlagView(context) {

    val colorCodeText: TextView = findViewById(R.id.flag_color_code)
    val colorLayout: View = findViewById(R.id.flag_color_layout)

    /**
     * htmlCode is shown with a leading # added here, and the swatch takes the full colour value.
     */
    override fun bindEnvelope(envelope: ColorEnvelope) {
        colorCodeText.text = "#${envelope.htmlCode}"
        colorLayout.setBackgroundColor(envelope.color)
    }
}
