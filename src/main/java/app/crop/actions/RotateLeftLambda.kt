/*
 * Steps to the previous image: it logs an event, lowers currentIndex by one, widens
 * lowestVisitedIndex, loads that item's file into the image view and updates the position counter.
 * At the first image it does nothing.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import java.io.File

class RotateLeftLambda(private val fragment: CropFragment) : () -> Unit {
    override public fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_left")
        val currentIndex: Int = fragment.currentIndex - 1
        if (currentIndex >= 0) {
            fragment.currentIndex = currentIndex
            // The visited range later decides which items get undo snapshots when the changes are
            // copied back.
            fragment.lowestVisitedIndex = minOf(fragment.lowestVisitedIndex, fragment.currentIndex)
            if (fragment.currentIndex < fragment.parentImageItems.size && fragment.currentIndex >= 0) {
                fragment.setPathToImageView(
                    File(
                        fragment.parentImageItems.get(
                            fragment.currentIndex
                        ).filePath
                    )
                )
            }
            fragment.binding.countingTxtView.setText(
                "" + (fragment.currentIndex + 1) + "/" + fragment.parentImageItems.size
            )
        }
    }
}
