/*
 * Steps to the next image: it logs an event, raises currentIndex by one, widens
 * highestVisitedIndex, loads that item's file into the image view and updates the position
 * counter. At the last image it does nothing.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import java.io.File

class RotateRightLambda(private val fragment: CropFragment) : () -> Unit {
    override public fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("rotate_right")
        if (fragment.currentIndex + 1 < fragment.parentImageItems.size) {
            fragment.currentIndex = fragment.currentIndex + 1
            // Example: moving from index 2 to 3 with highest at 2 sets highest to 3, so
            // ReloadCroppedCoroutine also snapshots index 3.
            fragment.highestVisitedIndex = maxOf(fragment.highestVisitedIndex, fragment.currentIndex)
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
