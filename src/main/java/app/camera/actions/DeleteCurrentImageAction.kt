/*
 * Removes the image shown in the visible pager from the shared AppState.images list. An emptied
 * list resets and hides the counter and closes the fragment; otherwise the previews are rebuilt.
 */
package app.camera.actions

import android.view.View
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class DeleteCurrentImageAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.imageViewPager.visibility == View.VISIBLE) {
            val pos = fragment.binding.imageViewPager.currentItem
            // Skips out-of-range positions, such as -1 or a position left over from a shorter
            // list.
            if (pos in AppState.images.indices) {
                AppState.images.removeAt(pos)
                if (AppState.images.isEmpty()) {
                    fragment.binding.imageHolderText.text = "0"
                    fragment.binding.imageHolder.visibility = View.INVISIBLE
                    fragment.binding.imageHolderText.visibility = View.INVISIBLE
                    fragment.handleCloseClick()
                } else {
                    fragment.showPreviews()
                }
            }
        }
    }
}
