/*
 * Shows the errorwhilesavingpdftostorage message as a snackbar on the fragment's root view, with
 * true as the third argument.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun showSaveErrorCoroutine(fragment: CreatePdfFragment) {
    ImageToPdfFunctions.showSnackbar(
        fragment.binding.root, fragment.getString(R.string.errorwhilesavingpdftostorage), true
    )
}
