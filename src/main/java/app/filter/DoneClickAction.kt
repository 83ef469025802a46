/*
 * Handles the done tap on the filter screen by saving the edited images back to the editing
 * screen. On an IO coroutine it adds an entry from copyImageModel to each affected image's undo
 * history and clears that image's redo history. When apply-to-all is checked, it first writes the
 * fragment's brightness, contrast and saturation values onto every image; otherwise only images
 * from rangeStart to rangeEnd get history entries. It then switches to the main thread, replaces
 * EditingFragment.imagesList with the edited list and pops the filter destination. It implements
 * () -> Unit, so it can be passed wherever a no-argument callback is expected.
 */
package app.filter

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoneClickAction(
    private val fragment: FilterFragment
) : () -> Unit {

    override fun invoke() {
        // Acts only while MainActivity.isTapAllowed is true and clears it at once, so repeated
        // taps are ignored until postDelayedAction runs.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            // The safe call skips the scheduling when no activity is attached. The cast assumes
            // the host activity is MainActivity.
            fragment.activity?.let { (it as MainActivity).postDelayedAction() }
            (fragment.requireActivity() as MainActivity).logEvent("correction_donebtn")
            // With an empty list nothing is saved and the screen stays open.
            if (fragment.editedFilters.isNotEmpty()) {

                // The history work runs off the main thread. Shared list and navigation changes
                // are switched back to Main below.
                CoroutineScope(Dispatchers.IO).launch {
                    if (fragment.binding.applyToAllImages.isChecked) {
                        // Apply corrections to all images
                        for ((index, imageItem) in fragment.editedFilters.withIndex()) {
                            imageItem.brightness = fragment.brightnessValue
                            imageItem.contrast = fragment.contrastValue
                            // The details field receives the saturation value. RightMoveAction
                            // reads details back into the saturation slot.
                            imageItem.details = fragment.saturationValue
                            // Images at indices past undoHistories still get their values set but
                            // no history entry.
                            if (index < EditingFragment.undoHistories.size && index >= 0) {
                                EditingFragment.undoHistories[index].undoRedoList.add(
                                    ImageToPdfFunctions.copyImageModel(imageItem)
                                )
                                // Adding a new undo entry invalidates the redo steps for that
                                // image, so its redo list is emptied right after.
                                EditingFragment.redoHistories[index].undoRedoList.clear()
                            }
                        }

                    } else {
                        // Apply corrections to a specific range
                        var rangeCounter = 0
                        for ((index, imageItem) in fragment.editedFilters.withIndex()) {
                            // rangeCounter increases in step with index, so the test selects
                            // indices rangeStart through rangeEnd inclusive. For example,
                            // rangeStart 1 and rangeEnd 3 over 5 images selects 1, 2 and 3.
                            if (index <= fragment.rangeEnd && rangeCounter >= fragment.rangeStart) {
                                if (index < EditingFragment.undoHistories.size && index >= 0) {
                                    EditingFragment.undoHistories[index].undoRedoList.add(
                                        ImageToPdfFunctions.copyImageModel(imageItem)
                                    )
                                    EditingFragment.redoHistories[index].undoRedoList.clear()
                                }
                            }
                            rangeCounter++
                        }

                    }

                    // Update the global imagesList in EditingFragment
                    withContext(Dispatchers.Main) {
                        // The contents of the shared list are replaced on the main thread, after
                        // the history loop has finished.
                        EditingFragment.imagesList.clear()
                        EditingFragment.imagesList.addAll(fragment.editedFilters)
                        // Popping only while the filter destination is current keeps a
                        // late-finishing coroutine from popping some other screen.
                        if (fragment.findNavController().currentDestination?.id == R.id.filterFragment) {
                            fragment.findNavController().popBackStack()
                        }
                    }
                }
            }

        }
    }
}
