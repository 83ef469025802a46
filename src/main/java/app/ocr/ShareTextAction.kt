package app.ocr

import android.content.Intent
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ShareTextAction(private val fragment: OcrFragment) : () -> Unit {
    override fun invoke() {
        // Retrieve the text from the view, or null if the view is unavailable
        val textToShare = fragment.binding?.resultTextView?.text?.toString()

        // If the text is empty, show a Snackbar indicating no text was found
        if (textToShare != null && textToShare.isEmpty()) {
            // As with copying, no snackbar appears if the view binding has already been released.
            fragment.binding?.root?.let { constraint ->
                ImageToPdfFunctions.showSnackbar(
                    constraint, fragment.getString(R.string.notextfound), true
                )
            }
        } else {
            // Create an Intent to share the retrieved text
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The plain-text MIME type limits the chooser to apps that accept text.
                type = "text/plain"
                // The subject is only used by targets such as email apps; most others ignore it.
                putExtra(Intent.EXTRA_SUBJECT, "Document Scanner text ")
                // The shared body is exactly the text shown in resultTextView.
                putExtra(Intent.EXTRA_TEXT, textToShare)
            }

            // Start the activity to handle the share request
            fragment.startActivity(Intent.createChooser(shareIntent, "Share using"))
        }
    }
}
