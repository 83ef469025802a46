/*
 * Rebuilds the previews only while the pager is GONE; a VISIBLE or INVISIBLE pager is left alone.
 */
package app.camera.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

class RefreshIfGoneAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        if (fragment.binding.imageViewPager.visibility == View.GONE) {
            fragment.showPreviews()
        }
    }
}
