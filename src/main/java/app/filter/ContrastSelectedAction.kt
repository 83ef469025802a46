/*
 * Switches the correction panel to contrast by recording the tool, highlighting the contrast label
 * and icon, and moving the seek bar to the current page's stored contrast.
 */
package app.filter

import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ContrastSelectedAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("correction_contrast")
        fragment.selectedTool = "Contrast"
        // This runs while selectedLabel still holds the previous label; the contrast label
        // replaces it only afterwards.
        fragment.updateSelectedLabel()
        fragment.selectedLabel = fragment.binding.contrastClick

        // With position outside editedFilters, the seek bar keeps its current progress.
        if (fragment.position in fragment.editedFilters.indices && fragment.position >= 0) {
            fragment.binding.seekBar.progress = fragment.editedFilters[fragment.position].contrast
        }
        fragment.selectedLabel?.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(), R.color.mainTextIcon
            )
        )
        fragment.binding.contrastClick.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.contrast_selected, 0, 0
        )
    }
}
