/*
 * Loads the current page bitmap into savedBitmap, then builds the color palette from it on the
 * main thread.
 */
package app.freestyle

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun initFreeStyle(fragment: FreeStyleFragment) {
    fragment.savedBitmap = ImageToPdfFunctions.makeBitmaps(fragment.requireContext(), File(EditingFragment.imagesList[fragment.position].filePath))
    // setupPalette changes views, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        setupPalette(fragment)
    }
}
