/*
 * Turns page-range text into start and end page strings and derives a default output name from the
 * PDF's file name. It then shows a rename dialog on the main thread. Once a name is confirmed, it
 * shows the home progress dialog and launches SplitWorkEnqueueCoroutine on IO with the bounds. UI
 * steps switch to Main because this runs from an IO coroutine.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SplitPdfCoroutine(
    private val name: String?,
    private val pdfPath: String,
    private val home: Home,
    private val fileIndex: Int
) {
    suspend fun run() {
        // Null input ends silently, while "cancel" also dismisses the progress dialog.
        if (name == null) return

        if (name == "cancel") {
            withContext(Dispatchers.Main) {
                home.dialogModel?.dialog?.dismiss()
            }
            return
        }

        val startPage: String
        val endPage: String

        // Input without a comma names a single page, so both bounds are the same.
        if (!name.contains(',')) {
            startPage = name
            endPage = name
        }
        else {
            // Characters before the first comma form the start, the rest the end
            var start = ""
            var afterComma = false
            var end = ""
            // Only the first comma splits the text, and later commas are dropped: "2,5,8" gives
            // start "2" and end "58". ",5" leaves start empty, which sends
            // SplitWorkEnqueueCoroutine to its cleanup branch.
            for (ch in name) {
                if (ch != ',') {
                    if (!afterComma) start += ch else end += ch
                }
                else {
                    afterComma = true
                }
            }
            startPage = start
            endPage = end
        }

        val pdfName = File(pdfPath).name
        var baseName: String
        try {
            // Drops the last four characters, so "report.pdf" becomes "report". A name shorter
            // than four characters throws, and the base name is then empty.
            baseName = pdfName.removeRange(pdfName.length - 4, pdfName.length)
        }
        catch (e: Exception){
            baseName = ""
        }
        // Single page "4" gives "report 4", and range "3,7" gives "report 3-7".
        val defaultName = if (startPage == endPage) "$baseName $endPage" else "$baseName $startPage-$endPage"


        withContext(Dispatchers.Main){
            val dialog = ImageToPdfFunctions.renameDialog(
                defaultName,
                home.requireContext(),
                "",
                true,
                false,
                true,
                false
            ) {
                // The dialog callback mirrors the checks above: null is ignored and "cancel"
                // dismisses the progress dialog.
                if (it == null) return@renameDialog
                if (it == "cancel") {
                    home.dialogModel?.dialog?.dismiss()
                    return@renameDialog
                }
                // The progress dialog is shown before the work starts, and the confirmed text is
                // passed on as the display name.
                home.dialogModel?.dialog?.show()
                home.lifecycleScope.launch(Dispatchers.IO) {
                    SplitWorkEnqueueCoroutine(
                        startPage,
                        endPage,
                        fileIndex,
                        pdfPath,
                        it,
                        home
                    ).run()
                }
            }
            dialog.show()
        }
    }
}
