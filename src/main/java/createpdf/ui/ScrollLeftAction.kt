package createpdf.ui

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import functions.Function0
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import runtime.Lambda

class ScrollLeftAction(private val fragment: CreatePdfFragment) : Lambda(0), Function0<Unit> {
    override fun invoke() {
        fragment.binding.scrollArrow.setImageResource(R.drawable.moveleft)
        // Scrolls to the right end and swaps the arrow to the moveleft image.
        fragment.binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }
}
