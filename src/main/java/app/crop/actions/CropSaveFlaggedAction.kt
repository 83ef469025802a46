/*
 * Does the same gated tap handling as the unflagged save, but reloads the current page's image
 * through saveFileFlaggedCoroutine, which passes true to reloadCropImage. Work starts only when
 * taps are allowed and no image is loading.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class CropSaveFlaggedAction(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            if (!fragment.isImageLoading) {
                MainActivity.isTapAllowed = false
                (fragment.requireActivity() as MainActivity).postDelayedAction()
                (fragment.requireActivity() as MainActivity).logEvent("crop_leftmove")
                if (fragment.currentIndex < fragment.pages.size && fragment.currentIndex >= 0) {
                    // A saved free-style path wins over filePath; an empty freeStyleImgPath falls
                    // back to the original file.
                    val file = if (fragment.pages[fragment.currentIndex].freeStyleImgPath.isEmpty())
                        File(fragment.pages[fragment.currentIndex].filePath) else
                        File(fragment.pages[fragment.currentIndex].freeStyleImgPath)
                    // The reload runs off the main thread, and invoke does not wait for it to
                    // finish.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveFileFlaggedCoroutine(fragment, file)
                    }
                }
            }
        }
    }
}
