/*
 * Routes taps on the top popup menu to actions on the Home fragment by comparing the tapped label
 * with string resources. Each matched branch first dismisses popUpWindowTop and then works on
 * Home's shared state, where selectedItems holds indices into pdfItems. The split entry opens one
 * selected PDF, and the merge entry sets mergeMode and turns on multi-select. The share entry
 * builds content URIs on an IO coroutine, then switches to the main dispatcher to start a
 * multi-file send intent. Night mode changes are ignored.
 */
package app.home

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import app.adapter.actions.NightMenuAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.FeedbackNavigationCallback
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupMenuListener(val home: Home) : NightMenuAdapter.NightMenuListener {

    override fun onItemClicked(position: Int, item: String) {

        home.clearSelection()
        if (item == home.getString(R.string.splitpdfmenu)) {
            home.popUpWindowTop.dismiss()
            // Only an exact single selection leads to opening. With zero or several selected
            // items, nothing opens and the adapter is not refreshed.
            if (home.selectedItems.size == 1) {
                // The bounds check skips an index that no longer fits the list. For example, index
                // 3 with three pdfItems is skipped instead of throwing.
                if (home.selectedItems[0] < home.pdfItems.size && home.selectedItems[0] >= 0) {
                    val file = File(home.pdfItems[home.selectedItems[0]].pdfPath)
                    // A path whose file is gone is not opened, but the adapter is still refreshed
                    // below.
                    if (file.exists()) {
                        val pdfPath = home.pdfItems[home.selectedItems[0]].pdfPath
                        val pdfId = home.pdfItems[home.selectedItems[0]].idParent
                        home.openPdfFile(pdfPath, pdfId)
                    }
                }
                home.refreshAdapter()
            }
        }
        if (item == home.getString(R.string.mergepdfmenu)) {
            home.popUpWindowTop.dismiss()
            home.mergeMode = true
            home.setMultiSelectMode(true)
        }else if (item == home.getString(R.string.movetomenu)) {
            home.popUpWindowTop.dismiss()
            Home.showMoveDialog(home, false)
        } else if (item == home.getString(R.string.rateusmenu)) {
            home.popUpWindowTop.dismiss()
            ImageToPdfFunctions.rateUsDialog(home.requireContext(), FeedbackNavigationCallback(home)).show()
        }
         else if (item == home.getString(R.string.sharemenu)) {
            home.popUpWindowTop.dismiss()
            // This scope is created on the spot and is not tied to the fragment. requireContext
            // inside it throws if Home is detached by the time the block runs.
            CoroutineScope(Dispatchers.IO).launch {
                // Build the content URIs in the background; a file that cannot be shared yields null
                val pdfUris = home.selectedItems
                    .filter { it < home.pdfItems.size && it >= 0 }
                    .map { index ->
                        val context = home.requireContext()
                        val file = File(home.pdfItems[index].pdfPath)
                        try {
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the paths the provider serves. That case maps to null.
                            FileProvider.getUriForFile(
                                context,
                                "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter",
                                file
                            )
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }

                // Start the share activity on the main thread
                withContext(Dispatchers.Main) {
                    val context = home.requireContext()
                    // Any failure to start the chooser target, such as no app accepting the
                    // intent, is only logged.
                    try {
                        val shareIntent = Intent().apply {
                            this.action = Intent.ACTION_SEND_MULTIPLE
                            this.type = "application/pdf"
                            // The URIs go into EXTRA_STREAM in the same order as selectedItems.
                            this.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(pdfUris))
                        }
                        context.startActivity(shareIntent)
                    } catch (e: Exception) {
                        Log.i("info", " $e ")
                    }
                }
            }
        }
    }


    override fun onNightModeChanged(mode: Boolean?) {
    }
}
