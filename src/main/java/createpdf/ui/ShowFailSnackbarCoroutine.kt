/*
 * Shows the failtocreadpdf message as a snackbar on the fragment's root view, passing true as the
 * third flag.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun showFailSnackbarCoroutine(fragment: CreatePdfFragment) {
    ImageToPdfFunctions.showSnackbar(
        fragment.binding.root,
        fragment.getString(R.string.failtocreadpdf),
        true,
    )
}
