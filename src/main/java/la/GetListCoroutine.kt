/*
 * Attaches click handlers for the sorting screen's done, back and tot views. Done replaces
 * EditingFragment's shared image list and its undo and redo histories with this fragment's
 * imageList, selectedImages and selectedIds, then leaves the screen. Back only leaves the screen,
 * and tot records a preference and hides its views.
 */
package la

import com.quaverel.imagetopdfconverter.utils.click
import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun SortingFragment.getList() {

    binding.doneBtn.click {
        val list = EditingFragment.imagesList
        list.clear()

        EditingFragment.undoHistories.clear()
        EditingFragment.redoHistories.clear()

        list.addAll(imageList)
        EditingFragment.undoHistories.addAll(selectedImages)
        EditingFragment.redoHistories.addAll(selectedIds)

        if (list.isEmpty()) {
            // An empty list pops back to baseFragment and keeps it on the stack, instead of
            // returning one step. The destination check skips popping once navigation has already
            // left sortingFragment.
            findNavController().currentDestination?.takeIf { it.id == R.id.sortingFragment }?.apply {
                findNavController().popBackStack(R.id.baseFragment, false)
            }
        } else {
            findNavController().currentDestination?.takeIf { it.id == R.id.sortingFragment }?.apply {
                findNavController().popBackStack()
            }
        }
    }

    binding.backBtn.click {
        // معالجة النقر هنا
        findNavController().currentDestination?.takeIf { it.id == R.id.sortingFragment }?.apply {
            findNavController().popBackStack()
        }
    }

    binding.totClick.click {

        // The "tot" flag is saved to the "Wps" preferences with apply, which writes
        // asynchronously.
        val editor = requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
        editor.putBoolean("tot",true)
        editor.apply()

        binding.totClick.visibility=View.GONE
        binding.totImg.visibility=View.GONE
        binding.totIcon.visibility=View.GONE
        binding.totHeading.visibility=View.GONE

    }
}
