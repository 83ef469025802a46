package app.editing.actions

import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Scrolls the bottom edit menu to its last item
 */
class ScrollToEndAction(private val fragment: EditingFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.imageView5.setImageResource(R.drawable.moveleft)
        // If tempList is empty this asks for position -1.
        fragment.binding.bottomRecyclerView.scrollToPosition(fragment.tempList.size - 1)
    }
}
