/*
 * Shares the fragment's PDF through ImageToPdfFunctions.shareFile, but only once the file is set
 * and the fragment's activity is a MainActivity.
 */
package app.pdfview

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import kotlin.jvm.internal.Lambda

class ShareAction(
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // file is lateinit; sharing is skipped until it has been set
        runCatching { fragment.file }.getOrNull()?.let { pdf ->
            fragment.activity?.let { activity ->

                if (fragment.activity is MainActivity) {
                    // No isTapAllowed guard applies here, and the pdfview_share event below is
                    // logged even when sharing is skipped.
                    ImageToPdfFunctions.shareFile(pdf.absolutePath,
                        activity)
                }

            }
        }
        (fragment.requireActivity() as MainActivity).logEvent("pdfview_share")
    }
}
