package com.quaverel.imagetopdfconverter.fragment.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions

internal class SplitFileCoroutine(
    private val home: Home,
    private val path: String,
    private val index: Int
) {
    suspend operator fun invoke() {
        // path is the password the dialog answers: the draft at index is unlocked into a copy,
        // which is split; a wrong password leaves selectedFile null.
        ImageToPdfFunctions.decryptPdf(home.requireContext(), path, home.pdfList[index].pdfPath) { home.selectedFile = it }
        if (home.selectedFile?.exists() == true) {
            // The result is opened on the main thread because it touches the UI.
            withContext(Dispatchers.Main) {
                SplitFileDisplayCoroutine(home, index)()
            }
        }
    }
}
