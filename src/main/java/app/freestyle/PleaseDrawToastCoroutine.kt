/*
 * Shows the pleasedraw string as a snackbar on the fragment's root view; captureSignature calls it
 * when the saved file is null.
 */
package app.freestyle

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun showPleaseDrawToast(fragment: FreeStyleFragment) {
    ImageToPdfFunctions.showSnackbar(
        fragment.binding.root,
        fragment.getString(R.string.pleasedraw),
        true
    )
}
