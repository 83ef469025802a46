/*
 * Shows the home native ad in LanguagesFragment's binding containers half a second after being
 * called, and only if the fragment is still visible and not detached by then.
 */
package app.language

import android.util.Log
import app.ads.NativeAdLoader
import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun LanguagesFragment.callNativeAd() {
    delay(500)
    // This check runs on the caller's dispatcher before switching to Main; any exception from
    // building or showing the ad is swallowed and logged.
    if (isVisible && !isDetached) {
        withContext(Dispatchers.Main) {
            try {
                activity?.run {
                    val nativeAdLoader = NativeAdLoader(this)
                    nativeAdLoader.showHomeAd(
                        binding.nativeContainer,
                        binding.admobContainer,
                        binding.loadingAd,
                        2,
                        instance
                    )
                }
            } catch (_: Exception) {
                Log.i("fdsfsdrfewr", "BaseFragment-onViewCreated: ")
            }
        }


    }
}
