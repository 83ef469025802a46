/*
 * Logs a signature_back event, then pops the back stack only while the current destination is the
 * signature screen, so a repeated call after leaving it pops nothing.
 */
package app.signature

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class SignatureBackHandler(
    private val fragment : SignatureFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as MainActivity
        activity.logEvent("signature_back")
        val currentDestination = fragment.findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.signatureFragment) fragment.findNavController().popBackStack()
    }
}
