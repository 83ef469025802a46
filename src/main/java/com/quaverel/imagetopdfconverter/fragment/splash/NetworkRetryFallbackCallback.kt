/*
 * Function object that reruns the splash fragment's network check only when its argument is 1; the
 * fragment passes it to the legacy storage permission request.
 */
package com.quaverel.imagetopdfconverter.fragment.splash

class NetworkRetryFallbackCallback(private val fragment: SplashFragment) : (Any?) -> Unit {
    override fun invoke(callback: Any?) {
        if ((callback as Number).toInt() == 1) {
            fragment.checkNetworkAndProceed()
        }

    }
}
