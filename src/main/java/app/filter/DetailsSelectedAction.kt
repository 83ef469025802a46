/*
 * Switches the correction panel to details by recording the tool, highlighting the details label
 * and icon, and moving the seek bar to the current page's stored details value.
 */
package app.filter

import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class DetailsSelectedAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("correction_details")
        fragment.selectedTool = "Details"
        // This runs while selectedLabel still holds the previous label; the details label replaces
        // it only afterwards.
        fragment.updateSelectedLabel()
        fragment.selectedLabel = fragment.binding.detailClick

        // With position outside editedFilters, the seek bar keeps its current progress.
        if (fragment.position in fragment.editedFilters.indices && fragment.position >= 0) {
            fragment.binding.seekBar.progress = fragment.editedFilters[fragment.position].details
        }
        fragment.selectedLabel?.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(), R.color.mainTextIcon
            )
        )
        fragment.binding.detailClick.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.details_selected, 0, 0
        )
    }
}
