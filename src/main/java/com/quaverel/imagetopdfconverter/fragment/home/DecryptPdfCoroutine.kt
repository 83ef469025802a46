package com.quaverel.imagetopdfconverter.fragment.home

import android.support.v4.media.g_2
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mirror of the encrypt path with encryption cleared; the in-memory entry and the database row are
 * updated the same way.
 */
internal suspend fun Home.decryptPdfCoroutine(password: String) {
    folders[selectedIndex].setPdfPath(password)
    folders[selectedIndex].encryption = false
    database.updatePdfPath(folders[selectedIndex].idParent, password)
    database.updateEncryption(folders[selectedIndex].idParent, false)

    // UI steps run on the main thread after the database writes have finished.
    withContext(Dispatchers.Main) {
        dialogModel?.dialog?.dismiss()
        g_2.g(
            this@decryptPdfCoroutine, R.string.successdycrypt,
            "getString(R.string.successdycrypt)", ImageToPdfFunctions, binding.root, false
        )
        refreshFolders()
    }

}
