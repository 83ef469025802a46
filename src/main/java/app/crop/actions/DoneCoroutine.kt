/*
 * Commits the crop screen's items to the editing screen and leaves the crop screen. In preview
 * mode each item first loses its points and takes its free-style path as its crop path, or an
 * empty one. Then EditingFragment.imagesList is replaced with the items, each visited index gets
 * an undo snapshot and a cleared redo list, and the back stack is popped on the main thread.
 */
package app.crop.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoneCoroutine(private val fragment: CropFragment) {
    suspend fun run() {
        if (fragment.isPreview) {
            for (current in fragment.parentImageItems) {
                current.pointFs = null
                if (current.freeStyleImgPath.length > 0) {
                    current.cropFilePath = current.freeStyleImgPath
                } else {
                    current.cropFilePath = ""
                }
            }
        }

        val imagesList = EditingFragment.imagesList
        // Clearing first leaves the shared list holding exactly these items, in the same order.
        imagesList.clear()
        imagesList.addAll(fragment.parentImageItems)

        fragment.parentImageItems.forEachIndexed { index, item ->
            val lowestVisitedIndex: Int = fragment.lowestVisitedIndex
            val highestVisitedIndex: Int = fragment.highestVisitedIndex
            // Record an undo snapshot for every item inside the visited range
            if (index <= highestVisitedIndex && lowestVisitedIndex <= index) {
                // Example: with lowest 2 and highest 4, indices 2, 3 and 4 get a snapshot, each
                // only if the undo list has an entry at that index.
                if (EditingFragment.undoHistories
                        .size > index && index >= 0
                ) {
                    EditingFragment.undoHistories[index].undoRedoList.add(
                        ImageToPdfFunctions.copyImageModel(
                            item
                        )
                    )
                    EditingFragment.redoHistories[index].undoRedoList.clear()
                }
            }
        }

        withContext(Dispatchers.Main) {
            val currentDestination = fragment.findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.cropFragment) {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
