/*
 * Shares the created PDF by logging the share event and passing pdfPath to
 * ImageToPdfFunctions.shareFile with the fragment's context.
 */
package pdfcreation.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment

class SharePdfAction(private val fragment: PdfCreationFragment) : () -> Unit {


    override fun invoke() {
    val mainActivity = fragment.requireActivity() as MainActivity
    mainActivity.logEvent("afterpdfcreationfrag_share")
    // A null pdfPath throws here, before shareFile is called.
    val path = fragment.pdfPath!!
    ImageToPdfFunctions.shareFile(path, fragment.requireContext())
    }

}
