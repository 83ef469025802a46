package cameraactions

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

/**
 * Shifts each preview page left by offsetPx times its offset from the current page, so the
 * neighbouring captures overlap by that margin.
 */
class ImagePageTransformer(private val offsetPx: Int, val fragment: CameraFragment) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With offsetPx 40, position 1 gives -40 px. The current page, at 0, stays put.
        page.translationX = -offsetPx * position
    }
}
