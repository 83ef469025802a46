/*
 * Handles back presses for the watermark fragment and is enabled from creation. It pops the nav
 * back stack only when the current destination is waterMark. Otherwise it does nothing, but the
 * enabled callback still consumes the press.
 */
package com.quaverel.imagetopdfconverter.fragment.watermarkdialogue

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class WaterMarkBackPressCallback(val watermark: WaterMark) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentDest = watermark.findNavController().currentDestination
        if (currentDest != null) {
            if (currentDest.id == R.id.waterMark) {
                watermark.findNavController().popBackStack()
            }
        }
    }
}
