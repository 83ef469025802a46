/*
 * Because the count lives on the fragment, a repost resumes where the bar stopped, and the loop
 * ends for good once savedProgress reaches 7000. At one step per millisecond, a full bar takes at
 * least seven seconds.
 */
package app.splash

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment
import kotlin.jvm.internal.Ref

/**
 * The splash progress step: advances the bar by one each millisecond up to 7000 through the
 * fragment's progress handler. [self] holds this runnable so it can post itself again; [kind] is
 * the caller's variant number (3 for this step).
 */
class SplashProgressStep(
    private val fragment: SplashFragment,
    private val self: Ref.ObjectRef<Runnable>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.savedProgress < 7000) {
            fragment.savedProgress++
            fragment.binding.progressBar.progress = fragment.savedProgress
            // If the fragment has no handler, this step is the last one.
            fragment.progressHandler?.postDelayed(self.element, 1)
        }
    }
}
