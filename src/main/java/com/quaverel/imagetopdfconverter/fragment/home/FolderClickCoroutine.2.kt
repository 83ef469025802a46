/*
 * Checks a folder's stored password against the supplied value before opening the folder. The
 * database read runs on the caller's dispatcher, and only the outcome is handled on the main
 * thread.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Home.folderClickCoroutine(position: Int, folderId: String) {
    val pass = database.getFolderPassword(folders[position].foldersId)
    // When the stored password is empty, the function does nothing.
    if (pass.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            if (pass == folderId) {
                openFolder(position)
            } else {
                (parentFragment as? BaseFragment)?.binding?.overlay?.visibility = View.VISIBLE
                ImageToPdfFunctions.showSnackbar(binding.root, this@folderClickCoroutine.getString(R.string.wrongpassword), true)
            }
        }
    }
}
