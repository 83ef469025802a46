package app.home

import android.support.v4.media.g_2
import app.model.DialogModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FoldersDeleteCoroutine(
    private val home: Home,
    private val dialog: DialogModel
) {
    /**
     * Reports success, closes the dialog, and reloads the list unless a search is showing.
     */
    fun run() {
        val root = home.binding.root
        g_2.g(home, R.string.successfullydeleted, "getString(R.string.successfullydeleted)", ImageToPdfFunctions, root, false)
        dialog.dialog?.dismiss()
        if (!home.isSearchActive) {
            Home.refreshList(home)
        }
    }
}
