/*
 * Unlocks a password-protected PDF with the entered password, then either opens it in the viewer
 * or reports the wrong password and asks again. The decryption runs on the caller's dispatcher,
 * and all UI work is switched to the main thread. When the fragment's file is null, nothing
 * happens and the dialog is left as it is.
 */
package com.quaverel.imagetopdfconverter.fragment.pdfViewFrag

import app.model.DialogeModel
import app.pdfview.KeyboardVisibilityListener
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PdfViewFragment.checkPasswordCoroutine(
    pass: String,
    dialogHolder: DialogeModel
) {
    if (this.file != null) {
        val encryption = ImageToPdfFunctions.decryptPdf(
            requireContext(),
            pass,
            this.file.absolutePath
        ) {
            // The callback swaps in the file it receives, so that setupPdfViewer opens it. A null
            // result keeps the current file.
            it?.let {
                this.file = it
            }
        }
        if (encryption) {
            withContext(Dispatchers.Main) {
                // The dialog is dismissed only while the fragment is still visible and attached.
                // The viewer is set up in either case.
                if (this@checkPasswordCoroutine.isVisible && !this@checkPasswordCoroutine.isDetached) {
                    dialogHolder.dialog?.dismiss()
                }
                setupPdfViewer()
                (binding.root.viewTreeObserver)
                    .addOnGlobalLayoutListener(
                        KeyboardVisibilityListener(
                            this@checkPasswordCoroutine
                        )
                    )
            }
        } else {
            withContext(Dispatchers.Main) {
                ImageToPdfFunctions.showSnackbar(
                    binding.root,
                    getString(R.string.wrongpassword), true
                )
                // Asking again through checkPasswordAndLoad reuses the same dialogHolder. This
                // loop repeats until the password is correct or the user leaves the dialog.
                checkPasswordAndLoad(dialogHolder)
            }
        }
    }
}
