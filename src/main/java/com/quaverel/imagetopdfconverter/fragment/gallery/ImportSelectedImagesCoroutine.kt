/*
 * Copies the chosen files into the app's data folder. Then, on the main thread, it clears the
 * importing flag and, if the fragment is still shown and AppState holds images, either goes back
 * to sorting or opens editing.
 */
package com.quaverel.imagetopdfconverter.fragment.gallery

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DialogeModel

suspend fun GalleryFragment.importSelectedImages(progressDialog: DialogeModel) {

    // Finishes before any UI work below and receives the same dialog that is dismissed afterwards.
    ImageToPdfFunctions.saveImagesToDataFolder(requireContext(), selectedPaths, progressDialog)

    withContext(Dispatchers.Main) {
        isImporting = false
        Log.i("AmbLogs", "in main after import: ")
        // Skips dismissal and navigation if the fragment was hidden or detached while the copy
        // ran.
        if (isVisible && !isDetached) {
            progressDialog.dialog?.dismiss()
            if (AppState.images.isNotEmpty()) {
                // A missing arguments bundle counts as not coming from sorting. The pop happens
                // only while the gallery is still the current destination, so a repeated call
                // cannot pop a different screen.
                val fromSorting = arguments?.getBoolean("fromSorting", false) == true
                if (fromSorting) {
                    SortingFragment.pendingRefresh = true
                    if (findNavController().currentDestination?.id == R.id.galleryFragment) {
                        findNavController().popBackStack()
                    }
                } else openEditing()
            }
        }
    }
}
