/*
 * Shows the successdycrypt string through showToast on Home's root view, passing false where the
 * wrong-password toasts pass true.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class DecryptSuccessDialog(private val home: Home) {
    fun run() {
        val string = home.getString(R.string.successdycrypt)
        ImageToPdfFunctions.showToast(home.requireContext(), string, home.binding.root, false)
    }
}
