package loaders

import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment

/**
 * First splash step, posted by onViewCreated: starts the progress. [kind] is the caller's variant
 * number (2 for this step).
 */
class SplashLoadRunnable(private val fragment: SplashFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Runs as posted from onViewCreated, on that thread.
        fragment.startLoading()
    }
}
