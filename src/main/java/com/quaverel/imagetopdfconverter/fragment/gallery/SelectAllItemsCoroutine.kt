/*
 * Marks every image in the shared GalleryFragment.selectedImages list as selected and adds each
 * file to selectedPaths. Then, on the main thread, it refreshes the import count, dismisses any
 * progress dialog, relabels the toggle, enters selection mode and tints the import button.
 */
package com.quaverel.imagetopdfconverter.fragment.gallery

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryFragment.selectAllItems() {
    if (GalleryFragment.selectedImages.isNotEmpty()) {
        GalleryFragment.selectedImages.forEach { imageModel ->
            if (!selectedPaths.contains(imageModel.file)) selectedPaths.add(imageModel.file)
            imageModel.isSelected = true
        }
    }
    withContext(Dispatchers.Main) {
        binding.importTextView.text = "${getString(R.string.importText)} (${selectedPaths.size})"
        progressDialog?.dialog?.dismiss()
        binding.selectAll.text = getString(R.string.unselectall)
        galleryRecycler?.apply {
            selectionMode=true
            notifyDataSetChanged()
        }
        // Tints by whether any path is selected, e.g. with an empty image list and nothing
        // selected earlier, the count shows (0) and the divider colour applies.
        if (selectedPaths.isNotEmpty()) {
            binding.importTextView.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.cinnabar
                    )
                )
            )
        } else {
            binding.importTextView.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.dialogeStrokeOrDivider
                    )
                )
            )
        }
    }
}
