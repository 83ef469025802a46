/*
 * A no-argument action that shows the moveleft image in the fragment's imageView5 and scrolls
 * myScrollView all the way to its right edge.
 */
package createpdf.ui

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda

class ScrollLeftAction(private val fragment: CreatePdfFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.binding.imageView5.setImageResource(R.drawable.moveleft)
        fragment.binding.myScrollView.fullScroll(View.FOCUS_RIGHT)
    }
}
