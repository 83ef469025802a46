package pdfcreation.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Click handler for renaming the created PDF; only while taps are allowed, it clears the flag and
 * runs postDelayedAction.
 */
class RenamePdfAction(private val fragment: PdfCreationFragment) : () -> Unit {

    override fun invoke()
    {

        // Everything below, rename included, sits inside this block, so it runs only when
        // isTapAllowed was true.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false

            if (fragment.activity!=null)
            {
                (fragment.activity as MainActivity).postDelayedAction()
            }

        val mainActivity = fragment.requireActivity() as MainActivity
        mainActivity.logEvent("afterpdfcreationfrag_rename")

    ImageToPdfFunctions.renameDialog(fragment.pdfPath!!,fragment.requireContext(),"", isForMerge = false,
        isVisibleForMerged = false, isForPdfCreation = false, isForNotification = false){ result ->

        if(null != result && result.isNotEmpty() && result!= "cancel") {

            // The dialog answers "name★parent★mime★old name"; the file is renamed on disk, then
            // the new path is stored in the fragment before the label and the database are
            // updated.
            val parts = result.split("★")
            val renamed = File(parts[1], parts[0] + ".pdf")
            if (!File(fragment.pdfPath!!).renameTo(renamed)) return@renameDialog
            fragment.pdfPath = renamed.absolutePath

            fragment.binding.pdfName.text = File(fragment.pdfPath!!).name
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // 2000000 marks a missing id
                val id = fragment.arguments?.getInt("id", 2000000)
                if (id != 2000000 && id != null)
                {
                    // The stored draft gets the new path on the IO thread.
                    fragment.db.updatePdfPath(id.toLong(), fragment.pdfPath!!)
                }
            }
        }

    }.show()
}

    }

}
