/*
 * Works as a plain function object that toggles between selecting every PDF in Home's list and
 * clearing the selection. The allSelected flag picks the direction. Each branch flips that flag,
 * rewrites selectedItems, sets the recycler's selection state, and updates the parent fragment's
 * select-all label and count text.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ToggleSelectAllAction(private val home: Home) : () -> Unit {
    override fun invoke() {
        if(home.allSelected) {
            (home.parentFragment as? BaseFragment)?.binding?.selectAll?.text =
                home.getString(R.string.selectall)
            home.allSelected = false
            home.selectedItems.clear()
            home.recycler?.setSelectionEnabled(false)
            home.refreshAdapter()
            (home.parentFragment as? BaseFragment)?.binding?.selectedCountText?.text = "${home.selectedItems.size} ${home.getString(R.string.onefileselected)}"
        }else {
            home.allSelected = true
            (home.parentFragment as? BaseFragment)?.binding?.selectAll?.text =
                home.getString(R.string.unselectall)
            home.selectedItems.clear()
            // Entries with an empty pdfPath are skipped, so the count can be lower than
            // pdfItems.size.
            home.pdfItems.forEachIndexed{ index, pdf ->
                if(pdf.pdfPath.isNotEmpty()){
                home.selectedItems.add(index)
                }
            }
            home.recycler?.setSelectionEnabled(true)
            (home.parentFragment as? BaseFragment)?.binding?.selectedCountText?.text = "${home.selectedItems.size} ${home.getString(R.string.onefileselected)}"
        }
    }
}
