/*
 * Handles a tap on the filter panel's apply-to-all toggle by setting or clearing the fragment's
 * selectedMatrix. When checked, it takes the matrix of the preset at selectedFilter. If that index
 * is not a valid preset, it unchecks the toggle and shows a snackbar instead. When unchecked, it
 * clears the matrix and shows the filter list again.
 */
package app.filter

import android.util.Log
import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Click handler for the apply-to-all toggle on the filter panel. Like the details listener, it
 * runs only while MainActivity.isTapAllowed is true.
 */
class ApplyAllFilterClickListener(private val fragment: FilterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Log.i("AmbLogs", "initilizationFilter: all pages click")

        if (MainActivity.isTapAllowed) {
            // The flag is cleared before any work, so further taps do nothing until something sets
            // it back to true.
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("filter_applytoallimages")

            if (fragment.binding.applyToAllImages.isChecked) {
                if (fragment.selectedFilter in FilterFragment.filterPresets.indices && fragment.selectedFilter >= 0) {
                    fragment.selectedMatrix = FilterFragment.filterPresets[fragment.selectedFilter].filter
                } else {
                    fragment.binding.applyToAllImages.isChecked = false
                    ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.pleaseaddfilter), true)
                }
            } else {
                fragment.binding.filterRecyclerView.visibility = View.VISIBLE
                fragment.selectedMatrix = null
            }
        }
    }
}
