/*
 * Invoking this action only delegates to the fragment's resetSortingView.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class RefreshPdfListAction(private val fragment: CreatePdfFragment) : () -> Unit {
    override fun invoke() {
        // Reset the sorting view
        fragment.resetSortingView()

    }
}
