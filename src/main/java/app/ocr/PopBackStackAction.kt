/*
 * Pops the fragment's back stack only while the current navigation destination is the OCR screen;
 * from any other destination the call does nothing.
 */
package app.ocr

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class PopBackStackAction(private val fragment: OcrFragment) : () -> Unit {
    override fun invoke() {
        // Check if the current destination is the OcrFragment
        if (fragment.findNavController().currentDestination?.id == R.id.ocrFragment) {
            fragment.findNavController().popBackStack()
        }
    }
}
