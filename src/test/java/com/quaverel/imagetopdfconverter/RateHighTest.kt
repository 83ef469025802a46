/*
 * Checks that a 5-star rating in the rate-us dialog sends the user to the app's store page. A bare
 * AppCompatActivity hosts the dialog, so neither the splash nor navigation is involved. The
 * feedback callback only records its argument, which appears in the failure message if no VIEW
 * intent was started.
 */
package com.quaverel.imagetopdfconverter

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Rating: a high rating opens the store's page; a low one leads to feedback (OtherJobsTest). */
@RunWith(RobolectricTestRunner::class)
class RateHighTest {
    @Test
    fun highRatingOpensStorePage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        var feedback = ""
        val rate = ImageToPdfFunctions.rateUsDialog(activity) { feedback = it }
        rate.show()
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        // The first idle lets the rating change take effect before Rate is tapped, and the second
        // lets the click's work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rate.findViewById<android.view.View>(R.id.rate).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("feedback=$feedback", Intent.ACTION_VIEW, store?.action)
        // The market URI is built from the app's package name.
        assertEquals("market://details?id=imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter", store.data.toString())
    }
}
