/*
 * Shows the wrong-password toast with the flag set to true. Unlike DecryptWrongPasswordDialog, it
 * sends no "--2" sentinel back, because it takes no callback.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class MoveToEditWrongPassword(private val home: Home) {
    fun run() {
        val string = home.getString(R.string.wrongpassword)
        ImageToPdfFunctions.showToast(home.requireContext(), string, home.binding.root, true)
    }
}
