/*
 * After a delete finishes, shows a success snackbar on the home root and dismisses the model's
 * dialog. It then refreshes the list only while no search is active.
 */
package app.home

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FoldersDeleteCoroutine(
    private val home: Home,
    private val dialog: DialogeModel
) {
    fun run() {
        val root = home.binding.root
        ImageToPdfFunctions.showSnackbar(root, home.getString(R.string.successfullydeleted), false)
        dialog.dialog?.dismiss()
        if (!home.isSearchActive) {
            Home.refreshList(home)
        }
    }
}
