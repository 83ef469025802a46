/*
 * Toggles between selecting every item and none in the All PDF list. Each toggle updates
 * isAllSelected, selectedPositions, the adapter and the parent's select-all label and heading
 * together.
 */
package app.allpdf.actions

import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ToggleSelectAllAction(private val pdfFragment: AllPdf) :
    Function0<Unit> {
    override fun invoke() {
        if (pdfFragment.isAllSelected) {
            (pdfFragment.parentFragment as? BaseFragment)?.binding?.selectAll?.text =
                pdfFragment.getString(R.string.selectall)
            pdfFragment.isAllSelected = false
            pdfFragment.selectedPositions.clear()
            pdfFragment.pdfAdapter?.selectAll(false)
            // Only the clearing branch calls refreshSelectionUi; after it the heading count reads
            // 0.
            AllPdf.refreshSelectionUi(pdfFragment)
            (pdfFragment.parentFragment as? BaseFragment)?.binding?.heading?.text =
                "${pdfFragment.selectedPositions.size} ${pdfFragment.getString(R.string.onefileselected)}"
        } else {
            pdfFragment.isAllSelected = true
            (pdfFragment.parentFragment as? BaseFragment)?.binding?.selectAll?.text =
                pdfFragment.getString(R.string.unselectall)
            pdfFragment.selectedPositions.clear()
            // Indices come from pdfList, so a list of three files gives positions 0, 1 and 2 and a
            // heading count of 3.
            for (indexedValue in pdfFragment.pdfList.withIndex()) {
                pdfFragment.selectedPositions.add(indexedValue.index)
            }
            pdfFragment.pdfAdapter?.selectAll(true)
            (pdfFragment.parentFragment as? BaseFragment)?.binding?.heading?.text =
                "${pdfFragment.selectedPositions.size} ${pdfFragment.getString(R.string.onefileselected)}"
        }
    }
}
