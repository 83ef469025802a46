/*
 * Opens the created PDF in the viewer screen when the fragment has a database id. It fills a
 * bundle with pdfPath and id, looks up the PDF's folderId on an IO coroutine, adds fromDraft, and
 * then navigates on the main thread. Without an id nothing navigates, though the tap flag is still
 * cleared and the event is logged.
 */
package pdfcreation.actions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Click handler for viewing the PDF; like the other actions, it only acts when isTapAllowed is
 * true.
 */
class ViewPdfAction(private val fragment:PdfCreationFragment) : () -> Unit {

    override fun invoke()
    {

        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            if (fragment.activity!=null)
            {
                (fragment.activity as MainActivity).postDelayedAction()
            }
    val mainActivity = fragment.requireActivity() as MainActivity
    mainActivity.logEvent("afterpdfcreationfrag_view")
    val existingFrag = fragment.findNavController().currentDestination
    if (existingFrag != null) {
        if (existingFrag.id == R.id.pdfCreationFragment) {
            val bundle = Bundle()
            // pdfPath may be null here; putString then stores null under the key.
            bundle.putString("pdfPath", fragment.pdfPath)
            // -1 is the fallback for a missing key, so an absent id skips both the folder lookup
            // and the navigation.
            val id = fragment.arguments?.getInt("id", -1)
            if (id != null && id != -1) {
                bundle.putInt("id", id!!)
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // The folder lookup runs on the IO dispatcher, and its folderId goes into the
                    // same bundle the viewer receives.
                    val folderId = fragment.db.getPdfParentById(id!!).folderId
                    bundle.putInt("folderId", folderId)
                    bundle.putBoolean("fromDraft",true)

                    withContext(
                        Dispatchers.Main
                    ) {


                        // Checked again because the user may have left pdfCreationFragment while
                        // the lookup ran.
                        val existingFrag = fragment.findNavController().currentDestination
                        if (existingFrag != null) {
                            if (existingFrag.id == R.id.pdfCreationFragment) {
                                fragment.findNavController()
                                    .navigate(
                                        R.id.action_pdfCreationFragment_to_pdfViewFragment,
                                        bundle
                                    )
                            }
                        }
                    }
                }
            }
        }
            }
        }

    }

}
