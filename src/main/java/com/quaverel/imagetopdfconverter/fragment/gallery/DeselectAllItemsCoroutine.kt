/*
 * Unselects every image in the shared GalleryFragment.selectedImages list by removing its file
 * from selectedPaths and clearing its flag, then updates the screen.
 */
package com.quaverel.imagetopdfconverter.fragment.gallery

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryFragment.deselectAllItems() {
    GalleryFragment.selectedImages.forEach { imageModel ->
        if (selectedPaths.contains(imageModel.file)) selectedPaths.remove(imageModel.file)
        imageModel.isSelected = false
    }
    // View changes must run on the main thread, and the count is read after removal, e.g. five
    // paths with three removed shows (2).
    withContext(Dispatchers.Main) {
        binding.importTextView.text = "${getString(R.string.importText)} (${selectedPaths.size})"
        progressDialog?.dialog?.dismiss()
        binding.selectAll.text = getString(R.string.selectall)
        galleryRecycler?.apply {
            selectionMode=false
            notifyDataSetChanged()
        }
    }
}
