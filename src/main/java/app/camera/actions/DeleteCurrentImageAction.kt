package app.camera.actions

import android.view.View
import app.state.AppState
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class DeleteCurrentImageAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        // Acts only while previews are shown. The bounds check covers a current item that no
        // longer exists in the list.
        if (fragment.binding.previewPager.visibility == View.VISIBLE) {
            val pos = fragment.binding.previewPager.currentItem
            if (pos in AppState.images.indices) {
                AppState.images.removeAt(pos)
                // Removing the last image resets and hides the counter, then closes the camera
                // screen.
                if (AppState.images.isEmpty()) {
                    fragment.binding.countText.text = "0"
                    fragment.binding.countBadge.visibility = View.INVISIBLE
                    fragment.binding.countText.visibility = View.INVISIBLE
                    CameraFragment.Companion.handleCloseClick(fragment)
                } else {
                    CameraFragment.Companion.showPreviews(fragment)
                }
            }
        }
    }
}
