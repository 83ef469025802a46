/*
 * Shows the unsupportedimageskip message as a long toast, built from the fragment's current
 * context.
 */
package createpdf.ui

import android.widget.Toast
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

fun showUnsupportedToastCoroutine(fragment: CreatePdfFragment) {
    val toast: Toast = Toast.makeText(
        fragment.context,
        fragment.getString(R.string.unsupportedimageskip),
        Toast.LENGTH_LONG
    )
    toast.show()
}
