/*
 * Takes the result of the save-name dialog. A null answer or "cancel" does nothing. Any other
 * answer becomes a target path, and RenameFileTask runs for the given pages on an IO coroutine.
 */
package app.allpdf.actions

import app.model.GrandModel
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveNameListener(
    val pages: List<GrandModel>,
    val pdfFragment: AllPdf
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        val trimmed = result ?: return
        if (trimmed == "cancel") return
        CoroutineScope(Dispatchers.IO).launch {
            // The dialog packs "name★folder★…"; the new file keeps the folder.
            val parts = trimmed.split("★")
            // For example, "Report★/sdcard/Docs" gives the target "/sdcard/Docs/Report.pdf";
            // anything after the second part is ignored.
            RenameFileTask(pages, pdfFragment, java.io.File(parts[1], parts[0] + ".pdf").absolutePath).run()
        }
    }
}
