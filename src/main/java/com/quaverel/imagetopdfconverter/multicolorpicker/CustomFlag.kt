package com.quaverel.imagetopdfconverter.multicolorpicker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class CustomFlag(context: Context) : FlagView(context, R.layout.layout_flag) {

    val colorCodeText: TextView = findViewById(R.id.flag_color_code)
    val colorLayout: View = findViewById(R.id.flag_color_layout)

    /**
     * hexCode is shown with a leading # added here, and the swatch takes the full colour value.
     */
    override fun onRefresh(envelope: ColorEnvelope) {
        colorCodeText.text = "#${envelope.hexCode}"
        colorLayout.setBackgroundColor(envelope.color)
    }

    override fun onFlipped(isFlipped: Boolean?) {}
}
