package com.quaverel.imagetopdfconverter.fragment.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SplitFileCoroutine(
    private val home: Home,
    private val path: String,
    private val index: Int
) {
    suspend operator fun invoke() {
        // Assigned before the check, so a path that doesn't exist still leaves selectedFile
        // pointing at it.
        home.selectedFile = File(path)
        if (home.selectedFile?.exists() == true) {
            // The result is opened on the main thread because it touches the UI.
            withContext(Dispatchers.Main) {
                SplitFileDisplayCoroutine(home, index)()
            }
        }
    }
}
