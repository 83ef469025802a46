package app.crop.actions

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cropInitCoroutine(fragment: CropFragment) {
    // Copies the editing items before any view work, so the preview built below reads the copied
    // state.
    fragment.copyEditingItems()
    // The view setup has to run on the main thread
    withContext(Dispatchers.Main) {
        cropPreviewCoroutine(fragment)
    }
}
