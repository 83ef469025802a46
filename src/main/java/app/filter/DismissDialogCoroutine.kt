/*
 * Closes the given dialog, then pops the navigation stack, but only while the filter screen is
 * still the current destination.
 */
package app.filter

import androidx.navigation.fragment.findNavController
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun FilterFragment.DismissDialogCoroutine(dialog: DialogeModel) {
    dialog.dialog?.dismiss()
    if (findNavController().currentDestination?.id == R.id.filterFragment) {
        findNavController().popBackStack()
    }
}
