/*
 * Deletes the PDFs selected in the list, then resets the screen. Selected positions come from
 * AllPdf().current(). While a search is active they index BaseFragment.searchResults, so they are
 * translated by pdfPath into indices of allPdfViewModel.items before deleteItems runs. The cleanup
 * afterwards runs on the main dispatcher whether or not anything was deleted.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DialogeModel

    class PerformDeleteCoroutine(
        private val fragment: BaseFragment,
        private val dialog: DialogeModel
    ) {

        suspend fun performDelete() {

            AllPdf().current()?.selectedPositions?.let { selectedPosition ->

                val currentSearchQuery = fragment.binding.searchEditText.text

                if (currentSearchQuery.isNotEmpty()) {

                    // Map positions in the search results back to positions in the full list
                    val actualPositionsToDelete = ArrayList<Int>()

                    // Positions outside searchResults are skipped, and every full-list item with
                    // the same path is added. For example, if position 0 is selected,
                    // searchResults[0].pdfPath is "/a.pdf" and that file sits at index 4 of items,
                    // then [4] is deleted.
                    selectedPosition.forEach { displayedPosition ->
                        if (displayedPosition >= 0 && displayedPosition < BaseFragment.searchResults.size) {
                            val itemInSearchResults = BaseFragment.searchResults[displayedPosition]
                            val pdfPath = itemInSearchResults.pdfPath

                            fragment.allPdfViewModel.items.forEachIndexed { actualIndex, item ->
                                if (item.pdfPath == pdfPath) {
                                    actualPositionsToDelete.add(actualIndex)
                                }
                            }
                        }
                    }
                    fragment.allPdfViewModel.deleteItems(actualPositionsToDelete)

                } else {

                    fragment.allPdfViewModel.deleteItems(selectedPosition)
                }
            }

            // Views, the keyboard and the dialog are handled on the main thread here because this
            // suspend function can be called from any dispatcher.
            withContext(Dispatchers.Main) {
                fragment.hideMultiSelectViews()

                fragment.activity?.let { activity ->
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // A new View is used when nothing has focus, so the hide call still has a view
                    // to take a token from.
                    val view = activity.currentFocus ?: View(activity)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                fragment.clearSearchText()
                // The selection is cleared after deletion so old positions are not applied to the
                // changed list.
                AllPdf().current()?.selectedPositions?.clear()

                dialog.dialog?.dismiss()
                ImageToPdfFunctions.showSnackbar(
                    fragment.binding.root, fragment.getString(R.string.successfullydeleted), false
                )
            }
        }
    }
