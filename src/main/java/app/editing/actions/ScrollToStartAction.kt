package app.editing.actions

import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Scrolls the bottom edit menu to its first item
 */
class ScrollToStartAction(private val fragment: EditingFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.imageView6.setImageResource(R.drawable.arrowrigth)
        fragment.binding.bottomRecyclerView.scrollToPosition(0)
    }
}
