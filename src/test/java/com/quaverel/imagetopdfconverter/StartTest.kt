/*
 * Runs MainActivity from launch through the splash and checks where navigation lands, which
 * depends on the isFirstStart flag in the Wps preferences. startPastSplash waits nine seconds of
 * looper time for the Start button, taps it and waits two more. On a first run the test filters
 * the language list, picks the first match for "tam" and checks the saved index, the locale and
 * the base screen. host() must run first to set up WorkManager, storage and the storage
 * permission.
 */
package com.quaverel.imagetopdfconverter

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.LanguagesAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Start and language choice: first run goes splash -> language -> base, later runs splash -> base. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app reads isFirstStart and lang from; the later-run test sets
     * the flag here before launch.
     */
    private val prefs = app.getSharedPreferences("Wps", Context.MODE_PRIVATE)

    @Before
    fun host() {
        // WorkManager.initialize throws on a second call, so it runs only when WorkManager has not
        // been initialized yet.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Advances only the main looper's clock, with no real time passing, unlike OtherJobsTest's
     * idle.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    /** Starts the app, waits out the splash progress and taps Start. */
    private fun startPastSplash(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9)
        // The label check confirms the splash has finished before the tap.
        assertEquals("Start", activity.findViewById<TextView>(R.id.start).text.toString())
        activity.findViewById<View>(R.id.start).performClick()
        idle(2)
        return activity
    }

    @Test
    fun firstRunChoosesLanguageFromASearchThenGoesToBase() {
        val activity = startPastSplash()
        assertEquals(R.id.languagesFragment2, destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.language_rv)
        // A search that matches nothing says so; the next one hides that again.
        val search = activity.findViewById<EditText>(R.id.search_text)
        val none = activity.findViewById<TextView>(R.id.noLangFoundText)
        // The no-match message is already shown without idling, so the filter runs as soon as the
        // text changes.
        search.setText("zzz")
        assertTrue(none.isShown && none.text.isNotBlank())
        search.setText("tam")
        idle(1)
        assertFalse(none.isShown)
        // Lays out the list so a view holder exists at position 0, the first match for "tam".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(0) as LanguagesAdapter.ViewHolder).title.performClick()
        idle(1)
        // the splash's interstitial and this screen's native ad were asked for, and the stand-in had no fill
        assertEquals(listOf("AmbInterLogs", "AmbNativeLogs"), ShadowLog.getLogs().filter { it.msg.contains("onAdFailedToLoad") }.map { it.tag })
        activity.findViewById<View>(R.id.btnNext).performClick()
        idle(2)
        // The choice is saved as an int under lang, and the resources' first locale switches to
        // "ta".
        assertEquals(25, prefs.getInt("lang", 0))
        assertEquals("ta", activity.resources.configuration.locales[0].language)
        assertEquals(R.id.baseFragment, destination(activity))
    }

    @Test
    fun laterRunGoesFromSplashToBase() {
        // Set before launch, so the splash leads straight to the base screen.
        prefs.edit().putBoolean("isFirstStart", false).commit()
        val activity = startPastSplash()
        assertEquals(R.id.baseFragment, destination(activity))
        // the home native ad had no fill: its area is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.native_container).visibility)
    }
}
