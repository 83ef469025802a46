/*
 * Drives the whole app under Robolectric for three jobs outside PDF creation: a low rating that
 * leads to the feedback screen and its mail intent, the premium dialog reached from the create-PDF
 * screen, and a PDF handed in by a VIEW intent. Every test reaches the app through start(), which
 * waits out the splash and taps Start, so host() must have run first to set up WorkManager,
 * external storage, permissions, the first-start flag and the MediaImages provider. idle mixes
 * real sleeps with main-looper time so background threads can post their results, and destination
 * reads the NavController to tell which screen was reached.
 */
package com.quaverel.imagetopdfconverter

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.work.Configuration
import androidx.work.WorkManager
import app.billing.flow.BillingManager
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.FeedbackNavigationCallback
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.quaverel.imagetopdfconverter.fragment.gallery.MediaImages
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Feedback, rating, premium, in-app update, a file from another app. */
@RunWith(RobolectricTestRunner::class)
class OtherJobsTest {
    /**
     * The Robolectric application, used by host() and by the tests for preferences, files and the
     * content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // WorkManager.initialize throws if WorkManager is already initialized, so the guard keeps
        // a later test in the same process from failing here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Adds an external storage directory so the public Pictures folder and the app's external
        // files dir used below resolve to real paths.
        ShadowEnvironment.addExternalDir("emulated")
        // Granting these up front lets the gallery and storage code run without stopping at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // With isFirstStart false the splash leads straight to the base screen instead of the
        // language choice, as StartTest shows for both cases.
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // Backs the media authority with MediaImages, so the MediaStore insert in the premium test
        // and the gallery's image queries reach the same provider.
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
    }

    private fun idle(ms: Long) {
        // Each step sleeps 20 ms of real time and then advances the looper 100 ms, so idle(9000)
        // makes 90 steps: 9 s of looper time and about 1.8 s of wall time for worker threads.
        // Integer division drops any remainder below 100 ms.
        repeat((ms / 100).toInt()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun layout(view: View) {
        // Forces an exact 1080x1920 measure and layout of the given view tree, so its children
        // have been laid out before the gallery's selectAll and import buttons are tapped.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    private fun start(intent: Intent? = null): MainActivity {
        // setup() runs create, start and resume. A non-null intent becomes the launch intent,
        // which is how the viewer test hands in its PDF.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Nine seconds of looper time covers the splash progress before the Start button can be
        // tapped.
        idle(9000)
        activity.findViewById<View>(R.id.start).performClick()
        idle(2000)
        return activity
    }

    /**
     * Fails with a NullPointerException if the id is not in the current hierarchy, then lets a
     * second pass.
     */
    private fun click(view: View?) { view!!.performClick(); idle(1000) }

    @Test
    fun lowRatingLeadsToFeedbackWhichMailsChosenIssues() {
        val activity = start()
        // The nav host's primary fragment is the base screen, and its child manager holds the
        // pager's pages.
        val base = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Moving the pager to page 1 before looking up the fragments is what lets filterIsInstance
        // find the Home page.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.myViewPager).currentItem = 1
        idle(1000)
        val home = base.childFragmentManager.fragments.filterIsInstance<Home>().first()
        // The rate dialog is built and shown directly, with a callback bound to Home, instead of
        // waiting for the app to offer it.
        val rate = ImageToPdfFunctions.rateUsDialog(activity, FeedbackNavigationCallback(home))
        rate.show()
        idle(500)
        // A rating of 2 takes the low branch, which navigates to the feedback screen; RateHighTest
        // rates 5 and gets the store page instead.
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        click(rate.findViewById(R.id.rate))
        assertEquals(R.id.feedbackFragment, destination(activity))

        val shadow = shadowOf(activity)
        // Drops intents started during start-up so the checks below see only what the feedback
        // screen starts.
        shadow.clearNextStartedActivities()
        // With no option ticked, submit must start nothing and only show the "please select"
        // toast.
        click(activity.findViewById(R.id.submitBtn))
        assertNull(shadow.peekNextStartedActivity())
        assertEquals(activity.getString(R.string.pleaseselectoption), ShadowToast.getTextOfLatestToast())

        // Each tap toggles an option: crash and suggestion end checked, while ads is tapped twice
        // and ends unchecked, as the tags record.
        click(activity.findViewById(R.id.crash))
        click(activity.findViewById(R.id.suggestion))
        click(activity.findViewById(R.id.ads))
        click(activity.findViewById(R.id.ads))
        assertEquals("Checked", activity.findViewById<TextView>(R.id.crash).tag)
        assertEquals("Unchecked", activity.findViewById<TextView>(R.id.ads).tag)
        activity.findViewById<EditText>(R.id.explain).setText("It stops on save")
        click(activity.findViewById(R.id.uploadScreenShotClick))
        // The screenshot button starts a GET_CONTENT picker for a result, which the test answers
        // itself with a fixed media URI.
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val shot = Uri.parse("content://media/external/images/media/7")
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(shot))
        idle(500)

        // The mail text starts with the checked options' strings in the order of feedBackStrings,
        // crash at index 0 and suggestion at 7, one per line, then a blank line and the typed
        // text; the picked screenshot is the only attachment.
        click(activity.findViewById(R.id.submitBtn))
        val mail = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        val options = activity.resources.getStringArray(R.array.feedBackStrings)
        assertTrue(text, text.startsWith(options[0] + "\n" + options[7] + "\n\n"))
        assertTrue(text, text.contains("It stops on save"))
        assertEquals(listOf(shot), mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun premiumAnswerReachesBillingAndAppStaysUnpaid() {
        // Writes one 300x400 red JPEG to Pictures/Scans and registers it in MediaStore under the
        // Scans bucket, so the gallery has an image to select.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scans").apply { mkdirs() }
        val file = File(dir, "a.jpg")
        file.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Scans"); put(MediaStore.MediaColumns.DATA, file.absolutePath)
        })
        val activity = start()
        // The in-app update check has ended with no store on this host: no update flow, no "update required" dialog.
        assertFalse(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        // openClose and then gallery lead to the gallery screen; the layout pass lets selectAll
        // and import act on laid-out rows.
        click(activity.findViewById(R.id.openClose))
        click(activity.findViewById(R.id.gallery))
        layout(activity.window.decorView)
        click(activity.findViewById(R.id.selectAll))
        click(activity.findViewById(R.id.importTextView))
        idle(2000)
        assertEquals(R.id.editingFragment, destination(activity))
        // Skipping the edit step leads to the create-PDF screen, where the watermark option opens
        // the premium dialog.
        click(activity.findViewById(R.id.skipOrApplyBtn))
        idle(2000)
        assertEquals(R.id.createPdfFragment, destination(activity))
        click(activity.findViewById(R.id.watermarkClick))
        val premium = ShadowDialog.getLatestDialog()
        assertTrue(premium.isShowing)
        val shadow = shadowOf(activity)
        shadow.clearNextStartedActivities()
        // The dialog closes, but the purchase never completes on this host: the BillingManager
        // flag and the "premium" preference stay false, no activity is started and the screen
        // stays the same.
        click(premium.findViewById(R.id.getPremiumClick))
        idle(2000)
        assertFalse(premium.isShowing)
        assertFalse(BillingManager.premium)
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("premium", false))
        assertNull(shadow.peekNextStartedActivity())
        assertEquals(R.id.createPdfFragment, destination(activity))
    }

    @Test
    fun pdfFromAnotherAppOpensInViewer() {
        // Writes a one-page PDF with iText to the app's external files dir and launches
        // MainActivity with a VIEW intent for it, as another app would.
        val pdf = File(app.getExternalFilesDir(null), "sent.pdf")
        Document().apply { PdfWriter.getInstance(this, pdf.outputStream()); open(); add(Paragraph("Sent from mail")); close() }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
        val activity = start(intent)
        idle(2000)
        assertEquals(R.id.pdfViewFragment, destination(activity))
        val viewer = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as Fragment
        // Comparing bytes rather than paths holds whether the viewer opened the sent file in place
        // or a copy of it.
        val opened = File(viewer.requireArguments().getString("pdfPath")!!)
        assertArrayEquals(pdf.readBytes(), opened.readBytes())
    }
}
