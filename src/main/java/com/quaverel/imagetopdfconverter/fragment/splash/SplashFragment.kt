/*
 * Runs the splash screen and chooses where the app goes next. A delayed load step is posted when
 * the view is created, and startLoading restores the progress bar, starts a self-rescheduling
 * progress step and wires the start button. A valid start press stores a flag and checks storage
 * permission, then network and premium state, to post either an ad runnable or a fallback
 * runnable. navigateFromSplash sends the user to a file opened from another app, the base screen
 * or the language screen. Pausing cancels queued work and remembers progress, and resuming
 * restarts the loading.
 */
package com.quaverel.imagetopdfconverter.fragment.splash

import filters.FilterPresets
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.billing.flow.BillingManager
import app.database.FolderPdfDao
import app.callbacks.SplashAdRunnable
import app.splash.SplashProgressStep
import app.ui.DebouncedClickListener
import ui.resolve
import ui.resolveFallback
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentSplashBinding
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import loaders.SplashLoadRunnable
import fallbacks.FallbackRunnable

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    /**
     * Assigned in onCreateView, so onPause and startLoading rely on the view having been created
     * first.
     */
    lateinit var binding: FragmentSplashBinding
    lateinit var correctionCallback: FolderPdfDao

    private val logTag = "AmbLogs"

    /**
     * Scoped to the activity, so other fragments of MainActivity share it; onCreate resets its
     * isLoading to false.
     */
    private val viewModel: AllPdfViewModel by activityViewModels()
    /**
     * Created in onCreate; its ?. calls do nothing before then. It carries the delayed load steps
     * that onPause and onDestroy cancel.
     */
    private var mainHandler: Handler? = null
    /**
     * Replaced with a fresh Handler on every startLoading call.
     */
    var progressHandler: Handler? = null
    /**
     * A non-null value blocks checkStorageAndProceed from building a second permission dialog.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Lets onResume restart loading only after a real pause, because onViewCreated already posts
     * the first load step.
     */
    private var wasPaused = false
    var savedProgress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainActivity.isSplashPending = false
        mainHandler = Handler(Looper.getMainLooper())
        AppState.borderWidth =
            requireContext().getSharedPreferences("Wps", AppCompatActivity.MODE_PRIVATE)
                .getInt("borderWidth", 0)
        viewModel.isLoading = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending runnable and message, so no load or progress step
        // runs after the fragment is gone.
        mainHandler?.removeCallbacksAndMessages(null)
        progressHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()

        mainHandler?.removeCallbacksAndMessages(null)
        progressHandler?.removeCallbacksAndMessages(null)
        wasPaused = true
        // startLoading puts this value back into the progress bar, so the bar continues where it
        // stopped instead of starting over.
        savedProgress = binding.progressBar.progress
        if (loadingDialog != null) {
            Log.i(logTag, "onPause: 1")
            loadingDialog?.apply {
                // A dialog that is not showing stays referenced, and checkStorageAndProceed then
                // only logs instead of creating a new one.
                if (isShowing) {
                    Log.i(logTag, "onPause:2 ")
                    dismiss()
                    loadingDialog = null
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()

        // Loading restarts directly when the "horizontalvertical" flag was stored, which happens on
        // the first valid start press; otherwise the initial load step is posted again.
        if (wasPaused) {
            wasPaused = false
            val check = requireContext().getSharedPreferences("Wps", AppCompatActivity.MODE_PRIVATE)
                .getBoolean("horizontalvertical", false)
            Log.i(logTag, "onResume:check $check ")
            if (check) {
                startLoading()

            } else {
                mainHandler?.postDelayed(SplashLoadRunnable(this, 2), 500)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).logEvent("splash_frag")

        // Cleared before refilling so that creating the view again does not duplicate the presets.
        FilterFragment.Companion.filterPresets.clear()
        FilterFragment.Companion.filterPresets.addAll(FilterPresets().getFilterList())
        Log.i(logTag, "loadSplash: ")
        mainHandler?.postDelayed(SplashLoadRunnable(this, 2), 500)
    }


    /**
     * Acts only while the splash screen is the current navigation destination. Any exception, such
     * as a missing NavController, is caught and only logged.
     */
    fun startLoading() {
        Log.i(logTag, "loadingStart: ")
        try {
            val navController =
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            val current = navController.currentDestination
            if (current?.id == R.id.splashFragment) {
                binding.apply {
                    progressBar.progress = savedProgress
                    progressHandler = Handler(Looper.getMainLooper())
                    // The progress runnable gets a reference to itself through this holder
                    val progressRunnable = Ref.ObjectRef<Runnable>()
                    progressRunnable.element =
                        SplashProgressStep(this@SplashFragment, progressRunnable, 3)
                    // A 1 ms delay starts the first progress step almost at once on the main
                    // thread.
                    progressHandler?.postDelayed(progressRunnable.element, 1)
                    // The listener is replaced on each startLoading call, and presses within 500
                    // ms of each other are debounced.
                    start.setOnClickListener(DebouncedClickListener(500L) {
                        // The press is ignored unless savedProgress holds exactly 7000.
                        if (savedProgress == 7000) {
                            val sharedPreferences =
                                requireContext().getSharedPreferences(
                                    "Wps",
                                    AppCompatActivity.MODE_PRIVATE
                                )
                            // The KTX edit writes asynchronously with apply, and the flag is set
                            // before the permission flow starts.
                            sharedPreferences.edit { putBoolean("horizontalvertical", true) }
                            checkStorageAndProceed()
                        }
                    })
                }
            }

        } catch (e: Exception) {
            Log.i(logTag, "loadingStart: ")
        }
    }

    /**
     * Intent data takes priority: it is resolved on the IO dispatcher and this method returns at
     * once. Otherwise isFirstStart, which defaults to true, and AppState.launchState pick the
     * target. For example, on a first start with launchState 1 the language screen opens and
     * isFirstStart stays true, so the next launch decides again. Only launchState 0 clears the
     * flag. Every navigate is guarded by a current-destination check, because an action used from
     * another destination throws. popUpTo with inclusive true removes the splash screen from the
     * back stack.
     */
    fun navigateFromSplash() {
        // A file another app opened with this one is shown first.
        if (activity?.intent?.data != null) { lifecycleScope.launch(Dispatchers.IO) { resolveIntentData() }; return }
                val prefs =
                    requireContext().getSharedPreferences("Wps", AppCompatActivity.MODE_PRIVATE)
                if (prefs.getBoolean("isFirstStart", true)) {
                    if (AppState.launchState == 0) {
                        requireContext().getSharedPreferences("Wps", AppCompatActivity.MODE_PRIVATE)
                            .edit { putBoolean("isFirstStart", false) }
                        if (findNavController().currentDestination?.id == R.id.splashFragment) {
                            findNavController().navigate(
                                R.id.action_splashFragment_to_baseFragment, null,
                                NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                            )
                        }
                    } else {
                        if (findNavController().currentDestination?.id == R.id.splashFragment) {
                            findNavController().navigate(
                                R.id.action_splashFragment_to_languagesFragment2, null,
                                NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                            )
                        }
                    }
                } else {

                    if (findNavController().currentDestination?.id == R.id.splashFragment) {
                        findNavController().navigate(
                            R.id.action_splashFragment_to_baseFragment, null,
                            NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                        )
                    }
                }


    }

    fun checkNetworkAndProceed() {
        // Returns silently when the fragment is detached or hosted by another activity type.
        val activity = activity as? MainActivity ?: return

        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isNetworkAvailable = false

        val network = connectivityManager.activeNetwork
        if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi, cellular or Ethernet transports count as online; null capabilities or
            // any other transport alone count as offline.
            isNetworkAvailable = networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        }

        // Online non-premium users get SplashAdRunnable, while premium or offline users get
        // FallbackRunnable. Each is posted after 100 ms on a new Handler that is not stored in a
        // field, so onPause and onDestroy do not cancel it.
        if (isNetworkAvailable) {
            if (!BillingManager.premium) {
                Handler(Looper.getMainLooper()).postDelayed(
                    SplashAdRunnable(activity, this, 1),
                    100
                )
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    FallbackRunnable(this, 2),
                    100
                )
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                FallbackRunnable(this, 2), 100
            )
        }
    }

    /**
     * With storage permission already granted, this goes straight to the network check. Without
     * it, a permission dialog is shown at most once while loadingDialog is set.
     */
    fun checkStorageAndProceed() {
        val activity = activity as? MainActivity ?: return
        if (!activity.hasStoragePermission()) {
            if (loadingDialog == null) {
                Log.i(logTag, "onPause: 3")
                loadingDialog = ImageToPdfFunctions.permissionDialog(
                    requireContext(), "storage"
                ) { callback ->
                    if (callback != null) {
                        if (callback == "cancel") {
                            activity.finishAffinity()
                        } else {
                            // Cleared so that a later call can show the dialog again.
                            loadingDialog = null
                            // Above Android 10 the app asks for all-files access, and on Android
                            // 10 or below for the runtime storage permission. Either callback
                            // reruns the network check only when the result is 1.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                activity.requestAllFilesAccess(NetworkRetryCallback(this))

                            } else {
                                activity.requestStoragePermission(
                                    NetworkRetryFallbackCallback(this)
                                )
                            }
                        }
                    }

                }

                loadingDialog?.show()
            } else {
                Log.i(logTag, "onPause: 4")
            }

        } else {
            checkNetworkAndProceed()
        }
    }


    private companion object {

        /**
         * Runs on the IO dispatcher when launched by navigateFromSplash. If resolve throws,
         * resolveFallback is tried; if that also throws, a null stream is still passed on. It
         * returns false only when the intent has no data, and the launching coroutine ignores the
         * result.
         */
        suspend fun SplashFragment.resolveIntentData(): Boolean {
            Log.i(logTag, "getIntentData: ")
            val uri = activity?.intent?.data ?: return false
            val bundle = Bundle()
            val inputStream = try {
                resolve(
                    requireContext(),
                    uri
                )
            } catch (e: Exception) {
                try {
                    resolveFallback(
                        requireContext(),
                        uri
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // loadIntentData runs on the main thread with an empty Bundle.
            withContext(Dispatchers.Main) {
                loadIntentData(
                    inputStream, this@resolveIntentData, bundle
                )
            }
            return true
        }


    }
}
