package createpdf.ui

import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Sets the arrow icon and the scroll position on the fragment's bound views; it changes no data.
 */
class ShowScrollArrowAction(private val fragment: CreatePdfFragment) : () -> Unit {
    override fun invoke() {
        // Show the right arrow icon
        fragment.binding.imageView6.setImageResource(R.drawable.arrowrigth)

        // Scroll the fragment's scroll view back to its start
        fragment.binding.myScrollView.fullScroll(-1)
    }
}
