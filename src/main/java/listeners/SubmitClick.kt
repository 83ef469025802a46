/*
 * Reads the fragment's selected indices, its explanation and e-mail fields, and its picked image
 * URIs into a single ACTION_SEND_MULTIPLE intent. It reports by Toast when no option is chosen or
 * when no app can take the intent.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Sends the feedback by e-mail: the chosen issues in the order they were chosen, the explanation,
 * the sender's address, and the screenshots as attachments. With no issue chosen nothing is sent.
 */
class SubmitClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (selectedOptions.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.pleaseselectoption), Toast.LENGTH_SHORT).show()
                return
            }
            // Out-of-range indices are dropped rather than thrown on; e.g. selections [3, 9, 0]
            // against eight strings give the lines for 3 then 0.
            val issues = selectedOptions.filter { it >= 0 && it < feedbackStrings.size }
                .joinToString("\n") { feedbackStrings[it] }
            val text = issues + "\n\n" + binding.explain.text.toString() + "\n\n" + binding.email.text.toString()
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
            // Lets the receiving app read the attached content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // Without a matching app startActivity throws, and the catch turns that into a
                // Toast.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), getString(R.string.emailappnotfound), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
