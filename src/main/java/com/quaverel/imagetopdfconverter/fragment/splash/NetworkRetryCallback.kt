/*
 * Function object that reruns the splash fragment's network check only when its argument is the
 * number 1.
 */
package com.quaverel.imagetopdfconverter.fragment.splash

class NetworkRetryCallback(private val fragment: SplashFragment) : (Any?) -> Unit {
    override fun invoke(callback: Any?) {
        if ((callback as Number).toInt() == 1) {
            fragment.checkNetworkAndProceed()
        }

    }
}
