/*
 * Marks the selected folder's PDF as decrypted by storing the new path and a false encryption
 * flag, both on the in-memory entry and in the database keyed by idParent. It then switches to the
 * main thread for the UI updates.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Home.decryptPdfCoroutine(pdfPath: String) {
    folders[selectedIndex].setPdfPath(pdfPath)
    folders[selectedIndex].encryption = false
    database.updatePdfPath(folders[selectedIndex].idParent.toLong(), pdfPath)
    database.updatePdfEncryption(folders[selectedIndex].idParent.toLong(), false)

    withContext(Dispatchers.Main) {
        dialogModel?.dialog?.dismiss()
        ImageToPdfFunctions.showSnackbar(binding.root, this@decryptPdfCoroutine.getString(R.string.successdycrypt), false)
        refreshFolders()
    }

}
