/*
 * Handles the Done tap on the date screen. It stores the shown date text in the shared text model,
 * marks the image at the passed position as dated, and then leaves the screen. The list update
 * runs on an IO coroutine, and navigation switches to the main thread after it, so the pop happens
 * only once the update is done.
 */
package app.adddate

import androidx.navigation.fragment.findNavController
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDateDoneAction(private val fragment: AddDate) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.requireActivity() as MainActivity
        ctx.logEvent("adddate_done")
        AppState.addTextModel.text = fragment.binding.dateTxtView.text.toString()
        CoroutineScope(Dispatchers.IO).launch {
            val list = EditingFragment.imagesList
            // Position is read only when the list has items; an empty list or missing arguments
            // leave pos null, and the update is skipped.
            val pos = if (list.isNotEmpty()) fragment.arguments?.getInt("currentPosition") else null
            if (pos != null && list.size > pos && pos >= 0) {
                list[pos].isDate = true
                list[pos].text = AppState.addTextModel.text
                AppState.addTextModel.isDate = true
                if (fragment.arguments?.getBoolean("forEditingCheck", false) == true) {
                    val forEdit = fragment.arguments?.getInt("forEditing", 0)
                    if (forEdit != null) list[pos].currentPosForTextSticker = forEdit
                } else {
                    // The new text sticker goes after the existing ones: with 3 text stickers the
                    // index becomes 3.
                    list[pos].currentPosForTextSticker = list[pos].stickerTextView.size
                    list[pos].currentPosForImageSticker = -1
                }
            }
            withContext(Dispatchers.Main) {
                val current = fragment.findNavController().currentDestination
                // Pops only while the date screen is still current, so the pop never removes a
                // different screen.
                if (current != null && current.id == R.id.addDate) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
