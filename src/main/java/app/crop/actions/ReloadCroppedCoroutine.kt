/*
 * Copies the crop screen's items back to the editing screen and leaves the crop screen. It
 * replaces EditingFragment.imagesList, adds an undo snapshot for each index between the lowest and
 * highest visited indices and clears that index's redo list, then pops the back stack on the main
 * thread. DoneButtonLambda runs it on an IO coroutine.
 */
package app.crop.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadCroppedCoroutine(private val fragment: CropFragment) {
    suspend fun run() {
        val imagesList = EditingFragment.imagesList
        imagesList.clear()
        imagesList.addAll(fragment.parentImageItems)

        fragment.parentImageItems.forEachIndexed { index, item ->
            val lowestVisitedIndex: Int = fragment.lowestVisitedIndex
            val highestVisitedIndex: Int = fragment.highestVisitedIndex
            // Record an undo snapshot for every item inside the visited range
            if (index <= highestVisitedIndex && lowestVisitedIndex <= index) {
                // An index with no undo history entry gets no snapshot.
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
            // Popping only while the crop screen is current keeps a late finish from popping
            // whatever screen is showing by then.
            if (currentDestination != null && currentDestination.id == R.id.cropFragment) {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
