/*
 * Starts app-wide services once per process: Firebase, billing, app-open ads and the ads library.
 * It then applies the saved light or dark theme and starts Remote Config. Remote Config values are
 * copied into AppState on the main looper only after delays, so code that reads
 * AppState.remoteFlag, adsEnabled, interstitialRequest or launchState earlier sees the values
 * those fields held before. The two startup blocks are wrapped separately, so a failure in the
 * first does not stop Remote Config setup.
 */
package com.quaverel.imagetopdfconverter.fragment.application

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.di.BaseApplication
import app.billing.flow.BillingManager
import app.settings.AppState
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quaverel.imagetopdfconverter.ads.AppOpenManager
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import yaandroidadslibrary.AdsLibrary

class MyApplication : BaseApplication() {

    private val logTag = "AmbLogs"

    override fun onCreate() {
        super.onCreate()

        // Any exception here skips the rest of this block, including the theme choice, and is only
        // logged.
        try {

            FirebaseApp.initializeApp(this)

            BillingManager(this)
            AppOpenManager(this)

            AdsLibrary.initialize(this, packageName)

            // The theme follows the "nightModeWhole" flag in the "Wps" preferences; a missing flag
            // counts as false and gives the light theme.
            val sharedPreferences = applicationContext.getSharedPreferences("Wps", MODE_PRIVATE)
            val nightModeWhole = sharedPreferences.getBoolean("nightModeWhole", false)

            if (!nightModeWhole) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // Light theme
            } else if (nightModeWhole) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // Dark theme
            }

        } catch (e: Exception) {
            Log.i(logTag, "onCreate: ")
        }

        try {
            initRemoteConfig()

            // These reads run 3 and 5 seconds after startup, and each uses whatever Remote Config
            // values are active then, either the XML defaults or fetched ones.
            Handler(Looper.getMainLooper()).postDelayed({
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                AppState.remoteFlag = remoteConfig.getLong("remoteFlag").toInt()
                AppState.adsEnabled = remoteConfig.getLong("adsEnabled").toInt()
                AppState.interstitialRequest = remoteConfig.getLong("interstitialRequest").toInt()
            }, 3000)

            Handler(Looper.getMainLooper()).postDelayed({
                AppState.launchState = FirebaseRemoteConfig.getInstance().getLong("launchState").toInt()
            }, 5000)

        } catch (e: Exception) {
            Log.i(logTag, "onCreate: " + e.message)
        }

    }

    /**
     * Does nothing unless a Firebase app exists; the fetch is started without being awaited, and
     * the 3-second minimum interval lets almost every launch fetch again.
     */
    fun initRemoteConfig() {
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)
            firebaseRemoteConfig.fetchAndActivate()
        }
    }

    companion object {
        const val NONE = 0
    }

}
