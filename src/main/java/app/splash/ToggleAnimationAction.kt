package app.splash

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment

/**
 * Each call flips between two states, driven by pendingFlag, and shows or hides the title and
 * description.
 */
class ToggleAnimationAction(val fragment: AfterSplashFragment) : () -> Unit {
    override operator fun invoke() {
        // While pending, text is hidden and frames 81 to 170 are used; otherwise frames 0 to 71
        // play with text shown.
        if (fragment.pendingFlag) {
            fragment.pendingFlag = false
            fragment.binding.titleView.visibility = View.INVISIBLE
            fragment.binding.descriptionView.visibility = View.INVISIBLE
            fragment.binding.animation.h(81, 170)
            fragment.binding.animation.f()
        } else {
            fragment.binding.animation.h(0, 71)
            fragment.binding.titleView.visibility = View.VISIBLE
            fragment.binding.descriptionView.visibility = View.VISIBLE
            fragment.pendingFlag = true
            fragment.binding.animation.e()
        }
    }
}
