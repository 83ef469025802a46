/*
 * Handles the back action of the PDF view screen, stepping back one level of UI per call. Guarded
 * by the shared MainActivity.isTapAllowed flag, it first brings back hidden page controls. If
 * those are already showing, it closes the top popup and then either leaves the page-selection
 * layout or leaves the screen.
 */
package app.pdfview

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda

class BackPressAction(
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Runs only while MainActivity.isTapAllowed is true, and clears it, so a second call before
     * it is set again does nothing.
     */
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            // activity is null once the fragment is detached, and then this call is skipped, while
            // the requireActivity call below expects an attached fragment.
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("pdfview_back")
            // When binding.view is GONE, this call only shows it and gotoPageClick again and stops
            // there.
            if (fragment.binding.view.visibility == View.GONE) {
                fragment.binding.view.visibility = View.VISIBLE
                fragment.binding.gotoPageClick.visibility = View.VISIBLE
            } else {
                // popUpWindowTop is lateinit; only dismiss it once it has been set
                runCatching { fragment.popUpWindowTop }.getOrNull()?.dismiss()
                // A visible recyclerView means the selection layout is open, so the shared
                // Home.selectedImages list is emptied and the layout hidden instead of leaving.
                if (fragment.binding.recyclerView.visibility == View.VISIBLE) {
                    Home.selectedImages.clear()
                    fragment.setPdfLayoutVisible(false)
                    fragment.updateEmptyView(false)
                } else {
                   // For a documentId of -1, a fromAllPdf of true pops back, while false or null
                   // calls finishAffinity, which closes this activity and those below it in the
                   // task with the same affinity.
                   if (fragment.documentId?.toInt()==-1){
                        if (fragment.fromAllPdf==true){
                            fragment.findNavController().popBackStack()
                        }else{
                            (fragment.requireActivity() as MainActivity).finishAffinity()
                        }
                   }else{
                       // Pops only while pdfViewFragment is the current destination; otherwise
                       // nothing happens.
                       if (fragment.findNavController().currentDestination?.id == R.id.pdfViewFragment) {
                           fragment.findNavController().popBackStack()
                       }
                   }

                }
            }
        }
    }
}
