/*
 * Opens the color picker for the page background, guarded by the shared static tap flag.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class ShowBackgroundColorPickerAction(private val fragment: CreatePdfFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            // Clearing the shared flag first means later taps on any action guarded by it are
            // ignored until it is set true again.
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()

            // Log the event
            (fragment.requireActivity() as MainActivity).logEvent("create_pdf_background_color_click")

            // Set the PDF name and show the color picker dialog
            fragment.pdfName = "background"
            // The tag "new" names this dialog in the parent fragment manager.
            fragment.colorPicker.show(fragment.parentFragmentManager, "new")
        }
    }
}
