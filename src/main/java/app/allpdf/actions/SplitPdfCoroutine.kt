/*
 * Checks that no split is already running, then picks the PDF from the argument or from the
 * selected folder entry. It selects that entry after a half-second pause and shows the split
 * result on the main thread. Encrypted entries go through a password dialog first. The dialog's
 * callback either dismisses the dialog, or decrypts on an IO coroutine and shows the decrypted
 * file in splitFile once that file exists.
 */
package app.allpdf.actions

import app.settings.AppState
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Shows a message and stops when a split is already running. Otherwise
 * selects the current PDF after a short delay and shows the split result,
 * asking for the password first when the file is encrypted.
 */
suspend fun AllPdf.splitPdfCoroutine(filePath: String) {
    // A Ref box lets the flag set inside the withContext block be read after that block returns.
    val alreadySplitting = Ref.BooleanRef()

    // A split counts as running when splitViewModel's currentIndex lies within
    // AppState.notifications and that notification is dismissed; a null view model or an index of
    // -1 skips the check.
    if (AllPdf.splitViewModel?.let {
            it.currentIndex != -1 && it.currentIndex < AppState.notifications.size
                    && it.currentIndex >= 0 && AppState.notifications[it.currentIndex].isDismissed
        } == true) {
        withContext(Dispatchers.Main) {
            ImageToPdfFunctions.showSnackbar(binding.root, getString(R.string.alreadysplitting), false)
            alreadySplitting.element = true
        }
    }

    if (alreadySplitting.element) return

    // An out-of-range selectedIndex, including any index when pdfFolders is empty, ends the call
    // before any file is used.
    if (selectedIndex >= pdfFolders.size || selectedIndex < 0) return
    // An empty filePath falls back to the selected entry's pdfPath.
    val fileRecord: File = if (filePath.isEmpty()) {
        File(pdfFolders[selectedIndex].pdfPath)
    } else {
        File(filePath)
    }

    delay(500)
    selectFolder(pdfFolders[selectedIndex])

    if (!pdfFolders[selectedIndex].encryption) {
        withContext(Dispatchers.Main) {
            showSplitResult(fileRecord)
        }
    } else {
        withContext(Dispatchers.Main) {
            // Cleared so the exists check after decryption only sees a file set by this
            // decryption's callback.
            splitFile = null
            ImageToPdfFunctions.pdfPasswordDialog(requireContext(), fileRecord.absolutePath) { path: String? ->
                if (path != null) {
                    // The dialog reports "--1" apart from null; both dismiss the dialog, but "--1"
                    // does so only while the fragment is visible and attached.
                    if (path == "--1") {
                        if (isVisible && !isDetached) {
                            dialogModel?.dialog?.dismiss()
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            ImageToPdfFunctions.decryptPdf(requireContext(), path, fileRecord.absolutePath) { splitFile = it }
                            if (splitFile?.exists() == true) {
                                withContext(Dispatchers.Main) {
                                    splitFile?.let {
                                        showSplitResult(it)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    dialogModel?.dialog?.dismiss()
                }
            }.show()
        }
    }
}
