/*
 * Records the new PDF path and sets encryption to true, both in memory and in the database, then
 * updates the UI on the main thread.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Home.encryptPdfCoroutine(pdfPath: String) {
    folders[selectedIndex].setPdfPath(pdfPath)
    folders[selectedIndex].encryption = true
    database.updatePdfPath(folders[selectedIndex].idParent.toLong(), pdfPath)
    database.updatePdfEncryption(folders[selectedIndex].idParent.toLong(), true)

    withContext(Dispatchers.Main) {
        dialogModel?.dialog?.dismiss()
        // The bounds check keeps this flag write from throwing if folders changed size before this
        // block ran.
        if (selectedIndex < folders.size && selectedIndex >= 0) {
            folders[selectedIndex].encryption = true
        }
        ImageToPdfFunctions.showSnackbar(binding.root, this@encryptPdfCoroutine.getString(R.string.successfullylocked), false)
        refreshFolders()
    }

}
