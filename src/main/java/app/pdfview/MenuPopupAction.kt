/*
 * Toggles the PDF view's top popup under the shared MainActivity.isTapAllowed guard and logs
 * pdfview_menu. A showing popup is dismissed; otherwise it is styled, sized, anchored to
 * binding.anchorView and shown.
 */
package app.pdfview

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda

class MenuPopupAction(
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Toggles the top popup; runs only while MainActivity.isTapAllowed is true and clears it.
     */
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("pdfview_menu")
            fragment.run {
                val menu = binding.anchorView
                // popUpWindowTop is lateinit; an unset window counts as not showing
                if (runCatching { popUpWindowTop }.getOrNull()?.isShowing == true) {
                    popUpWindowTop.dismiss()
                } else {
                    // This branch reads popUpWindowTop directly, so it must already be initialised
                    // whenever the popup is not showing.
                    popUpWindowTop.apply {
                        setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.colorrounded))
                        // Half of binding.view's current width; for example, a 1080 px wide view
                        // gives a 540 px popup, and the height follows the content.
                        width = binding.view.width / 2
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        anchorView = menu
                        // Modal, so while open the popup takes touch and key input.
                        isModal = true
                        show()
                    }

                }
            }
        }
    }
}
