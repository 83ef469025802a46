/*
 * Shows the deleted-successfully toast over home's root view, then refreshes home's items with no
 * dispatcher switch.
 */
package app.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ShowDeletedMessageCoroutine(
    private val home : Home,
) {
    suspend fun invoke() {
        ImageToPdfFunctions.showToast(
            home,
            home.getString(R.string.successfullydeleted),
            home.binding.root,
            false
        )
        home.refreshItems()
    }
}
