package app.ocr

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class CopyTextAction(private val fragment: OcrFragment) : () -> Unit {
    override fun invoke() {
        // Retrieve the text from the view, or null if the view is unavailable
        val textToCopy = fragment.binding?.resultTextView?.text?.toString()

        // If the text is empty, show a Snackbar indicating no text was found
        if (textToCopy != null && textToCopy.isEmpty()) {
            // When the binding is gone, the snackbar is silently skipped and the user gets no
            // feedback.
            fragment.binding?.root?.let { constraint ->
                ImageToPdfFunctions.showSnackbar(
                    constraint, fragment.getString(R.string.notextfound), true
                )
            }
        } else {
            // Get the ClipboardManager service and copy the text to clipboard
            val clipboard =
                fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is the clip description some systems show to the user, not the copied
            // content.
            val clip = ClipData.newPlainText("label", textToCopy)
            // This replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip)

            // Show a Snackbar indicating that the text was successfully copied
            fragment.binding?.root?.let { constraint ->
                ImageToPdfFunctions.showSnackbar(
                    constraint, fragment.getString(R.string.textcopied), true
                )
            }
        }
    }
}
