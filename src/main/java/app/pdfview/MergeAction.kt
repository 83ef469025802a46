/*
 * Collects the pages selected in the PDF view into the shared Home.selectedImages list and, once
 * at least two are collected, navigates to brivaDexFragment. It is guarded by
 * MainActivity.isTapAllowed, and each call rebuilds the list from scratch.
 */
package app.pdfview

import androidx.navigation.fragment.findNavController
import app.database.ImageItem
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda

class MergeAction(
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("pdfview_merge")
            Home.selectedImages.clear()
            // Each entry of selectedPages is an index into pdfItems; negative indexes or ones at
            // or above pdfItems.size are skipped silently, so with 3 items, selections 0, 2 and 5
            // add two entries.
            for (file in fragment.selectedPages) {
                val intFile = file.toInt()
                if (intFile < fragment.pdfItems.size && intFile >= 0) {
                    val pdfFile = fragment.pdfItems[intFile]
                    // Appends to Home.selectedImages, which is cleared before the loop.
                    Home.selectedImages.add(
                        ImageItem(
                            pdfFile.idParent,
                            pdfFile.folderId,
                            pdfFile.pdfPath,
                            pdfFile.firstImagePath,
                            pdfFile.encryption
                        )
                    )
                }
            }
            // Counts only entries that passed the bounds check, so two selections with one out of
            // range still show the snackbar.
            if (Home.selectedImages.size < 2) {
                ImageToPdfFunctions.showSnackbar(fragment.binding.root,
                    fragment.getString(R.string.selectmintwopdf),
                    true)
            } else {
                // Navigates only while pdfViewFragment is the current destination; otherwise the
                // collected list stays in Home.selectedImages and nothing else happens.
                if (fragment.findNavController().currentDestination?.id == R.id.pdfViewFragment) {
                    fragment.setPdfLayoutVisible(false)
                    fragment.findNavController()
                        .navigate(R.id.action_pdfViewFragment_to_brivaDexFragment)
                }
            }
        }
    }
}
