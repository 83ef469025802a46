package app.splash

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment

/**
 * Each call flips between two states, driven by pendingFlag, and shows or hides the camera and
 * gallery quick-start buttons.
 */
class ToggleAnimationAction(val fragment: AfterSplashFragment) : () -> Unit {
    override operator fun invoke() {
        // While pending, the buttons are hidden and frames 81 to 170 are used; otherwise frames 0 to
        // 71 play with the buttons shown.
        if (fragment.pendingFlag) {
            fragment.pendingFlag = false
            fragment.binding.camera.visibility = View.INVISIBLE
            fragment.binding.gallery.visibility = View.INVISIBLE
            fragment.binding.animation.setMinAndMaxFrame(81, 170)
            fragment.binding.animation.playAnimation()
        } else {
            fragment.binding.animation.setMinAndMaxFrame(0, 71)
            fragment.binding.camera.visibility = View.VISIBLE
            fragment.binding.gallery.visibility = View.VISIBLE
            fragment.pendingFlag = true
            fragment.binding.animation.playAnimation()
        }
    }
}
