/*
 * Opens the folder at index: it sets the folder navigation flag on the Home class, hides the soft
 * keyboard, stores the folder's id and reloads the list with the current search, sort and filter
 * settings.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import android.view.View
import android.view.inputmethod.InputMethodManager

internal class FolderClickCoroutine(private val home: Home, private val index: Int) {
    operator fun invoke() {
        Home.folderNavigating = true
        val context = home.requireActivity()
        val systemService = context.getSystemService("input_method") as InputMethodManager
        val currentFocus = context.currentFocus
        systemService.hideSoftInputFromWindow(
            (currentFocus ?: View(context)).windowToken,
            0
        )
        // index must lie within home.folders, otherwise this throws IndexOutOfBoundsException.
        home.currentFolderId = home.folders[index].foldersId
        val viewModel = home.homeViewModel
        viewModel.loadList(home.currentFolderId, home.searchActive, home.sortMode, home.filterFlag, true)
    }
}
