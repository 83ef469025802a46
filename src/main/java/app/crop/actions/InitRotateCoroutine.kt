/*
 * Prepares the crop screen. It copies the editing items into the fragment. Then, on the main
 * thread, it shows the position counter and loads the current item's file into the image view, or
 * shows 0/0 when there are no items.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class InitRotateCoroutine(private val fragment: CropFragment) {

    suspend fun run() {
        fragment.copyEditingItems()

        withContext(Dispatchers.Main) {
            if (!fragment.parentImageItems.isEmpty()) {

                // Example: currentIndex 0 with 3 items shows 1/3.
                fragment.binding.countingTxtView.setText(
                    "" + (fragment.currentIndex + 1) + "/" + fragment.parentImageItems
                        .size
                )

                if (fragment.parentImageItems
                        .size > fragment.currentIndex && fragment.currentIndex >= 0
                ) {
                    fragment.setPathToImageView(
                        File(
                            fragment.parentImageItems.get(
                                fragment.currentIndex
                            ).filePath
                        )
                    )
                }
            } else {
                fragment.binding.countingTxtView.setText("0/0")
            }
        }
    }
}
