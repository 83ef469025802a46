/*
 * Loads and shows one cached AdMob interstitial at a time, gated by network, two remote flags and
 * a 20-second spacing between impressions. loadInterstitialAd fills the shared interstitialAd slot
 * and isAdLoading flag from its load callbacks. showAndLoadInterstitial reads them, can show the
 * shared loading dialog for one second, then shows the ad on the main thread. The impression
 * callback empties the slot and stamps lastShownTime, and dismissal starts the next load, so each
 * shown ad is followed by a fresh request. Callers learn the outcome through an Int: 0 when
 * nothing was shown, 1 after dismissal, 2 when showing failed.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.ProgressBar
import app.gms.connection.LoadingDialogManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quaverel.imagetopdfconverter.activities.MainActivity
import app.settings.AppState
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InterstitialAdHelper {

    /**
     * Minimum spacing between impressions; showAndLoadInterstitial compares it in whole seconds,
     * so 20_000 ms becomes 20.
     */
    private const val BURST_WINDOW_MS: Long = 20 * 1_000

    /**
     * Wall-clock millis of the last impression, set in onAdImpression; 0 means none yet, so the
     * first call passes the spacing check.
     */
    var lastShownTime: Long = 0
    /**
     * True from the moment a request is sent until either load callback runs;
     * showAndLoadInterstitial checks it before starting another request.
     */
    var isAdLoading: Boolean = false
    /**
     * The single cached ad, shared by both methods; null means none is ready.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Counts a network only if it has Wi-Fi, cellular or Ethernet transport; no active network or
     * no capabilities gives false. Whether the network actually reaches the internet is not
     * checked.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun loadInterstitialAd(
        activity: Activity,
        adId: String,
        remoteConfigFlags: Int
    ) {
        Log.i("AmbInterLogs", "loadInterstitialAd:1: activity= ${activity.localClassName} remoteConfig = $remoteConfigFlags")
        // Requests only when nothing is cached and both the caller's flag and AppState.remoteFlag
        // are nonzero; isAdLoading is not checked here, that guard lives in
        // showAndLoadInterstitial.
        if (interstitialAd == null && remoteConfigFlags != 0 && AppState.remoteFlag != 0) {
            Log.i("AmbInterLogs", "loadInterstitialAd: inter is null")
            isAdLoading = true
            Log.i("AmbInterLogs", "loadInterstitialAd: AD ID = $adId")
            InterstitialAd.load(activity, adId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // On failure the slot stays empty and the flag drops, so the next
                    // showAndLoadInterstitial call without a cached ad sends a new request.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.i("AmbInterLogs", "onAdFailedToLoad: ${adError.message}")
                        interstitialAd = null
                        isAdLoading = false
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        Log.i("AmbInterLogs", "onAdLoaded: ")
                        // Stores the ad for the next showAndLoadInterstitial call; nothing is
                        // shown here.
                        interstitialAd = ad
                        isAdLoading = false

                    }
                }
            )
        } else Log.i("AmbInterLogs", "loadInterstitialAd: inter not null")
    }

    /**
     * Reports through callback: 0 for no network, inside the spacing window, a zero flag or no
     * cached ad; 1 after the user dismisses the ad; 2 if showing fails. A 0 is delivered before
     * returning, 1 and 2 later from the ad's callbacks.
     */
    fun showAndLoadInterstitial(
        activity: Activity,
        noAdLoader: Boolean,
        adId: String,
        remoteConfigFlags: Int,
        callback: (Int) -> Unit,
    ) {
        Log.i("AmbInterLogs", "showAndLoadInterstitial: called ")
        if (!isNetworkAvailable(activity)) {
            Log.i("AmbInterLogs", "showAndLoadInterstitial: no network or time cap")
            callback(0)
            return
        }
        val now = Calendar.getInstance().timeInMillis
        val delta = now - lastShownTime
        // Example: shown 15 s ago gives 15 > 20, false, so no ad; 21 s ago gives true. Exactly 20
        // s is still blocked because the test is strict.
        val shouldAdd = TimeUnit.MILLISECONDS.toSeconds(delta).toInt() > BURST_WINDOW_MS / 1000
        if (!shouldAdd || remoteConfigFlags == 0 || AppState.remoteFlag == 0) {
            Log.i("AmbInterLogs", "showAndLoadInterstitial: no network or time cap")
            callback(0); return
        }
        Log.i("AmbInterLogs", "showAndLoadInterstitial: network available")
        if (interstitialAd != null) {
            Log.i("AmbInterLogs", "showAndLoadInterstitial: inter not null")
            // Cleared before the ad appears and set back to true on dismissal or failure; this
            // file only writes the flag.
            MainActivity.isSplashPending = false
            if (!noAdLoader) {
                // Reuses a dialog already held by LoadingDialogManager; a new one is
                // non-cancelable with a transparent window background so only its layout shows.
                if (LoadingDialogManager.dialog == null) {
                    LoadingDialogManager.dialog = Dialog(activity).apply {
                        setContentView(R.layout.loadingdialogue)
                        setCancelable(false)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val pbLoadingAd =
                            findViewById<ProgressBar>(R.id.pbLoadingAd)
                    }
                }
                // A dialog on a finishing or destroyed activity is not shown, though it may
                // already have been created and stored.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    LoadingDialogManager.dialog?.show()
                }
            }
            // The scope is created on the spot and is not cancelled in this file; with the loader
            // the wait is one second so the dialog is seen before the ad, without it there is no
            // wait.
            CoroutineScope(Dispatchers.IO).launch {
                if (!noAdLoader) {
                    delay(1000)
                }
                // Showing the ad and touching the dialog happen on the main thread; interstitialAd
                // is read again here, after the delay.
                withContext(Dispatchers.Main) {
                    Log.i("AmbInterLogs", "showAndLoadInterstitial: in main")
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.i("AmbInterLogs", "onAdDismissedFullScreenContent: ")
                                // Clears the slot (also cleared at impression) and requests the
                                // next ad right away, before the callback gets 1.
                                interstitialAd = null
                                MainActivity.isSplashPending = true
                                loadInterstitialAd(activity, adId, remoteConfigFlags)

                                // If dismiss throws IllegalArgumentException it is swallowed and
                                // the reference is kept; otherwise the dialog is released so the
                                // next call builds a new one.
                                try {
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        LoadingDialogManager.dialog?.dismiss()
                                    }
                                    LoadingDialogManager.dialog = null
                                } catch (_: IllegalArgumentException) {
                                }

                                callback(1)

                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.i(
                                    "AmbInterLogs",
                                    "onAdFailedToShowFullScreenContent: ${adError.message}"
                                )
                                // The cached ad is kept and the dialog is handled by the cleanup
                                // that follows show(), so a later call can try the same ad again.
                                MainActivity.isSplashPending = true
                                callback(2)
                            }

                            override fun onAdImpression() {
                                Log.i("AmbInterLogs", "onAdImpression: ")
                                interstitialAd = null

                                try {
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        LoadingDialogManager.dialog?.dismiss()
                                    }
                                    LoadingDialogManager.dialog = null
                                } catch (_: IllegalArgumentException) {
                                }

                                // Starts the 20-second spacing window from the moment the
                                // impression is recorded, not from dismissal.
                                lastShownTime = Calendar.getInstance().timeInMillis
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.i("AmbInterLogs", "onAdShowedFullScreenContent: ")
                                MainActivity.isSplashPending = false
                            }
                        }
                    // show() returns at once; the dialog is dismissed right after, and the
                    // dismissal callback repeats this cleanup if a dialog is still held then.
                    interstitialAd?.show(activity)
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            LoadingDialogManager.dialog?.dismiss()
                        }
                        LoadingDialogManager.dialog = null
                    } catch (_: IllegalArgumentException) {
                    }
                }
            }
        } else {
            Log.i("AmbInterLogs", "showAndLoadInterstitial: inter is null")
            // No ad is cached: a load starts unless one is in flight, any leftover dialog is
            // closed, and the caller gets 0 without waiting for the load.
            if (!isAdLoading) {
                Log.i("AmbLogs", "loadInterstitialAdCall:1 & isAdLoading= $isAdLoading")
                loadInterstitialAd(activity, adId, remoteConfigFlags)
            }
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    LoadingDialogManager.dialog?.dismiss()
                }
                LoadingDialogManager.dialog = null
            } catch (_: IllegalArgumentException) {
            }
            callback(0)
        }
    }
}
