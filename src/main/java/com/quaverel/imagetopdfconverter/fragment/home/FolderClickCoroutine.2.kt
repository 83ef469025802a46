package com.quaverel.imagetopdfconverter.fragment.home

import android.support.v4.media.g_2
import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Home.folderClickCoroutine(position: Int, folderId: String) {
    // An empty stored password makes the click do nothing here; the folder opens only when
    // folderId equals the stored value.
    val pass = database.getStoredPassword(folders[position].foldersId)
    if (pass.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            if (pass == folderId) {
                openFolder(position)
            } else {
                (parentFragment as? BaseFragment<*>)?.binding?.overlay?.visibility = View.VISIBLE
                g_2.g(
                    this@folderClickCoroutine, R.string.wrongpassword,
                    "getString(R.string.wrongpassword)", ImageToPdfFunctions, binding.root, true
                )
            }
        }
    }
}
