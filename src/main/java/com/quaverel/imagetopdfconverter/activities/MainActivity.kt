/*
 * Hosts the app's navigation graph and serves as the shared entry point through which screens
 * request camera and storage access, start a new document, log analytics events and reopen the tap
 * gate. Locale comes from the "lang" index in the "Wps" preferences and is applied in
 * attachBaseContext, again in onCreate before inflation, and on every configuration change. The
 * "nightModeWhole" flag in the same preferences decides system bar styling and the night mode
 * setting. After creation an immediate in-app update is checked. Both the update flow and the
 * all-files-access settings screen report back through onActivityResult, with request codes 1000
 * and 2296, and `call` holds the storage callback across that round trip.
 */
package com.quaverel.imagetopdfconverter.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdHelper
import app.billing.flow.BillingManager
import app.ui.LocaleContextWrapper
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.ArrayList
import java.util.Locale
import permissions.PermissionCallback

class MainActivity : Hilt_MainActivity() {

    /**
     * Bound to the main looper in onCreate and cleared in onDestroy; it is null before onCreate,
     * so postDelayedAction does nothing then.
     */
    var handler: Handler? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Becomes true only in onRequestPermissionsResult, when request code 1000 comes back with
     * index 0 and index 2 both granted.
     */
    var permissionGranted = MutableLiveData<Boolean>().apply { postValue(false) }
    /**
     * The same value serves as the update-flow request code in checkForAppUpdate, so
     * onActivityResult reads 1000 as an update result.
     */
    val permissionRequestCode = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Caps font scale at 1.0 before any view is inflated. For example, a system scale of 1.3
        // becomes 1.0 and scaledDensity becomes 1.0 × density, so sp sizes render like dp.
        if (resources.configuration.fontScale > 1.0f) {
            resources.configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = resources.configuration.fontScale * metrics.density
            resources.updateConfiguration(resources.configuration, metrics)
        }

        // Apply saved language before inflating views
        applySavedLocale()

        setContentView(R.layout.activity_main)

        // Both branches use the same status bar color and differ only in icon and navigation bar
        // lightness. Any exception is logged and ignored, so a styling failure does not stop
        // startup.
        try {
            val isNightMode = this.getSharedPreferences("Wps", 0).getBoolean("nightModeWhole", false)
            if (isNightMode) {
                window.apply {
                    val decorView = this.decorView
                    statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.background)
                    setStatusBarAppearance(true)
                    WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = false
                }
            } else {
                window.apply {
                    val decorView = this.decorView
                    statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.background)
                    setStatusBarAppearance(false)
                    WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = true
                }
            }
        } catch (e: Exception) {
            Log.i("AmbLogs", "mainActivity:Exception= " + e.message)
        }

        // Set back to true on every creation, including recreation after a configuration change.
        isSplashPending = true
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        handler = Handler(Looper.getMainLooper())
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController


        // Premium users never trigger the splash interstitial load.
        if (!BillingManager.premium) {
            InterstitialAdHelper.loadInterstitialAd(
                this,
                getString(R.string.ad_mob_splash_Interstitial_id),
                1
            )
        }
    }

    /**
     * Reopens the tap gate 600 ms after a gated tap closed it.
     */
    fun postDelayedAction() {
        // If the activity is destroyed before the 600 ms pass, onDestroy drops this callback.
        // Because isTapAllowed is static, the gate then stays closed.
        handler?.postDelayed({
            isTapAllowed = true
        }, 600L)
    }

    fun openGallery() {
        openFromHome(R.id.galleryFragment)
    }

    fun openCamera() {
        openFromHome(R.id.cameraFragment)
    }

    /**
     * Starts a new document from the home screen: the previous project's settings and pages are
     * cleared before the picker opens.
     */
    private fun openFromHome(destination: Int) {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Navigation happens only from baseFragment. A second tap after navigation, or a tap from
        // any other screen, is ignored, so settings are never reset in the middle of a project.
        if (navController.currentDestination?.id == R.id.baseFragment) {
            ImageToPdfFunctions.resetSettings(this)
            navController.navigate(destination)
        }
    }

    /**
     * The callback receives 1 when the camera permission is granted and 0 when it is denied.
     */
    fun requestCameraPermission(myCallBack: (Int) -> Unit) {
        com.quaverel.imagetopdfconverter.utils.PermissionUtils.checkPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            null,
            object : PermissionCallback() {
                override fun onDenied(context: Context?, denied: ArrayList<String>?) {
                    super.onDenied(context, denied)
                    myCallBack(0)
                }

                override fun onGranted() {
                    myCallBack(1)
                }
            }
        )
    }

    fun hasCameraPermission(): Boolean {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // Returns false at the first permission that is not granted; true means every listed
        // permission is granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun hasStoragePermission(): Boolean {
        // On API 30 and above only all-files access counts and the legacy permissions are ignored.
        // Below that, read and write must both be granted.
        return if (android.os.Build.VERSION.SDK_INT > 29) {
            Environment.isExternalStorageManager()
        } else {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            true
        }
    }

    /**
     * Runs after onCreate has finished, so the activity already exists to host the update flow.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        checkForAppUpdate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        checkForAppUpdate()
    }

    // Starts an immediate in-app update when one is available; the result comes back with request code 1000
    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Acts only when an update is available and the immediate type is allowed. No failure
        // listener is attached, so a failed lookup does nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any update result other than RESULT_OK opens a non-cancelable dialog. OK starts the
        // check again and Cancel closes the activity.
        if (requestCode == permissionRequestCode) {
            if (resultCode == RESULT_OK) {
                // Update allowed
            } else {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.updaterequired))
                    .setIcon(R.drawable.ic_google_play_store)
                    .setMessage(R.string.update_required_desc)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ -> checkForAppUpdate() }
                    .setNegativeButton(R.string.cancel) { _, _ -> finish() }
                    .show()
            }
        }

        // 2296 matches the request code used by requestAllFilesAccess; on return, the stored
        // callback gets 1 only if all-files access is now granted, otherwise the settings screen
        // is opened again with the same stored callback.
        if (requestCode == 2296) {
            // Below Android R this branch does nothing and the stored callback is not called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (::call.isInitialized) {
                        call.invoke(1)
                    }
                } else {
                    // If no callback is stored, a no-op is passed. This keeps reopening the
                    // settings screen until access is granted, without reporting to anyone.
                    requestAllFilesAccess(if (::call.isInitialized) call else { _ -> })
                    Toast.makeText(this, getString(R.string.permissionRequired), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Sets the legacy light-status flag and the compat controller together. isDark = true clears
     * the light flag, which gives light icons on a dark bar.
     */
    fun Window.setStatusBarAppearance(isDark: Boolean) {
        val decorView = this.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = if (isDark) {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = systemUiVisibility
        ViewCompat.getWindowInsetsController(this.decorView)?.let {
            it.isAppearanceLightStatusBars = !isDark
        }
    }

    override fun onDestroy() {
        // Drops every pending post, including the 600 ms tap-gate reset.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Process-wide flags that outlive any one activity instance.
     */
    companion object {
        var isSplashPending = true
        var isResumed = false
        /**
         * Exposed as a plain static field so Java code can read and write it directly.
         */
        @JvmField
        var isTapAllowed = true
    }

    override fun onResume() {
        super.onResume()
        // Set once per process and never reset to false here.
        if (!Companion.isResumed) {
            Companion.isResumed = true
        }
    }

    fun logEvent(label: String) {
        val bundle = Bundle()
        // The label serves as the event name and also as the single bundle key and value. Nothing
        // is logged before onCreate, because firebaseAnalytics is still null.
        bundle.putString(label, label)
        firebaseAnalytics?.logEvent(label, bundle)
    }

    /**
     * Holds only the most recent storage callback. It is read in onActivityResult only after an
     * isInitialized check.
     */
    lateinit var call: (Int) -> Unit

    fun requestAllFilesAccess(myCallBack: (Int) -> Unit) {
        // Below Android R this returns without calling the callback. If access is already granted,
        // the callback gets 1 at once and nothing is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // Stored before the intent is built, so the fallback in the catch block still
                    // returns to the same callback under code 2296.
                    call = myCallBack
                    val intentMainActivity = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intentMainActivity.addCategory("android.intent.category.DEFAULT")
                    intentMainActivity.data = ("package:" + applicationContext.packageName).toUri()
                    startActivityForResult(intentMainActivity, 2296)
                } catch (e: Exception) {
                    // Fallback opens the general all-files-access list, without the package URI.
                    val intentMainActivity = Intent()
                    intentMainActivity.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intentMainActivity, 2296)
                }
            } else {
                myCallBack(1)
            }
        }
    }

    fun requestStoragePermission(myCallBack: (Int) -> Unit) {
        // API 30 and above goes straight to the all-files-access flow. Lower versions ask for the
        // runtime read and write permissions.
        if (Build.VERSION.SDK_INT > 29) {
            requestAllFilesAccess(myCallBack)
        } else {
            com.quaverel.imagetopdfconverter.utils.PermissionUtils.checkPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                null,
                object : PermissionCallback() {
                    override fun onDenied(context: Context?, denied: ArrayList<String>?) {
                        super.onDenied(context, denied)
                        myCallBack(0)
                    }

                    override fun onGranted() {
                        if (Build.VERSION.SDK_INT > 29) {
                            if (!Environment.isExternalStorageManager()) {
                                requestAllFilesAccess {}
                                call = myCallBack
                            } else {
                                myCallBack(1)
                            }
                        } else {
                            myCallBack(1)
                        }
                    }
                }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty result array, as when the request is interrupted, is ignored. A value is
            // posted only when it is not already true, which avoids repeat emissions to observers.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (!permissionGranted.value!!) {
                        permissionGranted.postValue(true)
                    }
                } else {
                    // When the system allows a rationale for write storage, the gallery
                    // explanation dialog is shown. Otherwise the settings dialog is shown, for
                    // example after the user chose not to be asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ImageToPdfFunctions.showGalleryPermissionDialog(this)
                    } else {
                        ImageToPdfFunctions.showPermissionSettingsDialog(this)
                    }
                }
            }
        }
    }

    override fun attachBaseContext(context: Context) {
        // Retrieve the saved language from SharedPreferences
        val languages = context.resources.getStringArray(R.array.language_code)
        val sharedPreferences = context.getSharedPreferences("Wps", MODE_PRIVATE)
        val selectedLanguagePosition = sharedPreferences.getInt("lang", 0)
        val selectedLanguageCode = languages[selectedLanguagePosition]

        // Use LocaleContextWrapper to apply locale
        val localizedContext = LocaleContextWrapper.wrapWithLocale(context, selectedLanguageCode)
        // The wrapped context is attached first. The locale is then also written into
        // baseContext's configuration so both resource paths agree.
        super.attachBaseContext(localizedContext)

        // Also apply the locale to the base context's configuration
        val locale = Locale(selectedLanguageCode)
        val resources = baseContext.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The stored night flag overrides whatever night mode the system change carried.
        applySavedLocale() // Ensure locale remains applied on configuration changes

        val sharedPreferences = getSharedPreferences("Wps", Context.MODE_PRIVATE)
        val isNightMode = sharedPreferences.getBoolean("nightModeWhole", false)

        // Set the night mode configuration
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    fun applySavedLocale() {
        val languages = resources.getStringArray(R.array.language_code)
        val sharedPreferences = getSharedPreferences("Wps", MODE_PRIVATE)
        val savedLanguagePosition = sharedPreferences.getInt("lang", 0)

        // -1 means follow the device language. Every index whose code matches the device language
        // is saved, so with duplicates the last match wins. No locale is applied on this path
        // during this call.
        if (savedLanguagePosition != -1) {
            val languageCode = languages[savedLanguagePosition]
            setLocale(this, languageCode)
        } else {
            // Set the language based on the system's default locale
            for (i in languages.indices) {
                if (languages[i] == Locale.getDefault().language) {
                    getSharedPreferences("Wps", MODE_PRIVATE).edit().apply {
                        putInt("lang", i)
                        apply()
                    }
                }
            }
        }
    }

    /**
     * Changes the context's shared resources configuration in place rather than creating a new
     * context.
     */
    private fun setLocale(context: Context, languageCode: String) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration

        configuration.setLocale(Locale(languageCode))
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
