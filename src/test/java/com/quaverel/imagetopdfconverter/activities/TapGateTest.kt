/*
 * Checks the timing of MainActivity's tap gate without setup(): a plain Application replaces the
 * app's own and the activity is only constructed, so the test supplies the handler that
 * postDelayedAction posts to. After the static isTapAllowed flag is closed, 500 ms of looper time
 * leaves it closed and 100 ms more reopens it.
 */
package com.quaverel.imagetopdfconverter.activities

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A gated tap closes the gate; postDelayedAction reopens it 600 ms later. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TapGateTest {

    @Test
    fun gateReopensAfterItsDelay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.handler = Handler(Looper.getMainLooper())
        MainActivity.isTapAllowed = false
        activity.postDelayedAction()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(MainActivity.isTapAllowed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(MainActivity.isTapAllowed)
    }
}
