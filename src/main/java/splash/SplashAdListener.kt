package splash

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment

/**
 * Result of the splash interstitial (shown, failed or skipped): the splash moves on either way.
 */
class SplashAdListener(private val fragment: SplashFragment) : (Int) -> Unit {
    /**
     * The result code is not read, so every outcome navigates on.
     */
    override fun invoke(result: Int) {
        fragment.navigateFromSplash()
    }
}
