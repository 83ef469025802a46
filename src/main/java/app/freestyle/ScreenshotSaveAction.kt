/*
 * Saves the drawing: behind the isTapAllowed gate, when the canvas has paths, it shows a progress
 * dialog, clears the canvas background and launches captureSignature on an IO coroutine, which
 * hands on or dismisses that dialog.
 */
package app.freestyle

import android.graphics.Color
import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenshotSaveAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        try {
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (fragment.activity as MainActivity?)?.postDelayedAction()
                // With no paths there is nothing to save, so no dialog is shown.
                if (fragment.binding.freeStyleCanvasPad.getPathCount() != 0) {
                    val dialogHolder = ImageToPdfFunctions.createProgressDialog(
                        fragment.requireContext(),
                        View.GONE
                    )
                    dialogHolder.dialog?.show()
                    fragment.binding.freeStyleCanvasPad.setBackgroundColor(Color.TRANSPARENT)
                    // Capture starts only once the canvas has a nonzero width and height.
                    if (fragment.binding.freeStyleCanvasPad.height != 0 && fragment.binding.freeStyleCanvasPad.width != 0) {
                        CoroutineScope(Dispatchers.IO).launch {
                            captureSignature(fragment, dialogHolder)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // failures while saving are ignored
        }
    }
}
