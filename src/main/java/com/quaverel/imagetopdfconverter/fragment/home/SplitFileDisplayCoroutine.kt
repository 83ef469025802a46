/*
 * Opens the split result for the file held in home.selectedFile at index, and does nothing when no
 * file is set.
 */
package com.quaverel.imagetopdfconverter.fragment.home

internal class SplitFileDisplayCoroutine(private val home: Home, private val index: Int) {
    suspend operator fun invoke() {
        home.selectedFile?.let {
            Home.openSplitResult(
                home, it.absolutePath,
                index
            )
        }
    }
}
