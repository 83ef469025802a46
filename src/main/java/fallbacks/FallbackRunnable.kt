package fallbacks

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment

/**
 * Leaves the splash without an interstitial (offline, or premium). [kind] is the caller's variant
 * number (2 for this step).
 */
class FallbackRunnable(private val fragment: SplashFragment, private val kind: Int) : Runnable {
    /**
     * Navigation must run on the main thread.
     */
    override fun run() {
        fragment.navigateFromSplash()
    }
}
