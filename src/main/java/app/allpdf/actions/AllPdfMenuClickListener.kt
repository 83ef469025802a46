/*
 * Handles the all-PDF list's night-mode toggle and its split, merge and share menu entries,
 * working on the AllPdf fragment's selection and list state. Night mode first stores the flag and
 * then applies it through AppCompatDelegate. Menu entries are matched by their localized label,
 * not by id. Share builds content URIs on an IO coroutine, advancing a progress dialog on the main
 * thread after each selected position, and then sends them all in one ACTION_SEND_MULTIPLE intent.
 */
package app.allpdf.actions

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import app.adapter.actions.NightMenuAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllPdfMenuClickListener(private val pdf: AllPdf) : NightMenuAdapter.NightMenuListener {

    override fun onNightModeChanged(isNightMode: Boolean?) {
        // The whole app's theme: MyApplication and MainActivity read "nightModeWhole" at start.
        pdf.requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("nightModeWhole", isNightMode == true).apply()
        // A null flag is treated like false, so the mode stored and the mode applied are both
        // MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(if (isNightMode == true) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onItemClicked(id: Int, name: String) {
        // Dismiss any popups before performing action
        pdf.dismissPopups()

        // The id argument is ignored, so a label matching none of these branches does nothing
        // beyond the popup dismissal above.
        when {
            name == pdf.getString(R.string.splitpdfmenu) -> {
                pdf.popupDialog().dismiss()
                // Split runs only with exactly one selected item; with zero or several selected,
                // nothing happens and the selection is kept.
                if (pdf.selectedPositions.size == 1) {
                    val selectedIndex = pdf.selectedPositions[0]
                    // Validate index and file existence
                    if (selectedIndex < pdf.shownList.size && selectedIndex >= 0 && File(pdf.shownList[selectedIndex].pdfPath).exists()) {
                        pdf.selectedIndex = selectedIndex
                        pdf.openSelected()
                    }
                    // The selection is cleared even when the index is out of range or the file no
                    // longer exists.
                    pdf.clearSelection()
                }
            }
            name == pdf.getString(R.string.mergepdfmenu) -> {
                pdf.popupDialog().dismiss()
                pdf.mergeRequested = true
                // The shared merge list is emptied before merge mode starts, so items picked in an
                // earlier merge are not carried over.
                Home.mergeList.clear()
                pdf.setMergeMode(true)
            }
            name == pdf.getString(R.string.sharemenu) -> {
                pdf.popupDialog().dismiss()
                val context = pdf.requireContext()
                val dialogModel = ImageToPdfFunctions.createProgressDialog(context, View.VISIBLE)
                var progressI = 0
                dialogModel.progressBar?.progress = 0
                // The counter increases for every selected position, even out-of-range ones, so
                // the bar still reaches its max. For example, with 3 selected and one stale index,
                // progress ends at 3 while uriList holds 2 entries.
                dialogModel.progressBar?.max = pdf.selectedPositions.size
                dialogModel.dialog?.show()
                CoroutineScope(Dispatchers.IO).launch {
                    val uriList = ArrayList<Uri?>()
                    for (i in pdf.selectedPositions) {
                        progressI += 1
                        if (i < pdf.shownList.size && i >= 0) {
                            val photoUri: Uri? = try {
                                FileProvider.getUriForFile(
                                    context,
                                    "imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter",
                                    File(pdf.shownList[i].pdfPath)
                                )
                            } catch (e: IllegalArgumentException) {
                                // A file FileProvider cannot map gives a null, and that null is
                                // still added to the shared list.
                                null
                            }
                            uriList.add(photoUri)
                        }
                        withContext(Dispatchers.Main) {
                            dialogModel.progressBar?.setProgress(progressI)
                            dialogModel.remaining?.text = progressI.toString()
                        }
                    }
                    withContext(Dispatchers.Main) {
                        dialogModel.dialog?.dismiss()
                        // The context is read again because the fragment may have detached during
                        // the background loop; if it has, the dialog is dismissed and nothing is
                        // shared.
                        val context = pdf.context ?: return@withContext
                        try {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                            shareIntent.type = "application/pdf"
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                            context.startActivity(shareIntent)
                        } catch (e: Exception) {
                            // Failures here, such as having no activity to handle the intent, are
                            // only logged.
                            Log.i("info", " $e ")
                        }
                    }
                }
            }
        }
    }
}
