/*
 * Starts a split: when success is true it asks for the PDF's password first, otherwise it opens
 * the split result for path directly.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions

internal class SplitResultCoroutine(
    private val success: Boolean,
    private val home: Home,
    private val path: String,
    private val position: Int
) {
    operator fun invoke() {
        if (success) {
            // Cleared so that a file left from an earlier split cannot pass the exists check if
            // decryption sets no new file.
            home.selectedFile = null
            val context = home.requireContext()
            ImageToPdfFunctions
                .pdfPasswordDialog(context, path, SplitDialogCallback(home, position))
                .show()
        } else {
            Home.openSplitResult(home, path, position)
        }
    }
}
