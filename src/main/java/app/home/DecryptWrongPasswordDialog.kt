/*
 * Shows the wrong-password toast with the flag set to true, then calls callback with the sentinel
 * "--2" so the caller is told after a failed decryption.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class DecryptWrongPasswordDialog(
    private val home: Home, private val callback: (String) -> Unit
) {
    fun run() {
        val string = home.getString(R.string.wrongpassword)
        ImageToPdfFunctions.showToast(home.requireContext(), string, home.binding.root, true)
        callback("--2")
    }
}
