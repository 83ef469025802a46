/*
 * Drives the app end to end under Robolectric to check that reading text from an image works from
 * the editing screen's tool. Before each test, host prepares WorkManager, storage, permissions,
 * the stored preference flag, the media provider and ML Kit. Each test then writes a page image
 * with putPage and registers it in MediaStore, so it must run before ocrThePage opens the gallery.
 * ocrThePage clicks through start, gallery, import and editing to the tool, using idle to advance
 * the main looper and layout to give lists their rows. It stops once either result text or a
 * snackbar appears, and the two tests check each of those outcomes.
 */
package com.quaverel.imagetopdfconverter.fragment.ocr

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.quaverel.imagetopdfconverter.activities.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.quaverel.imagetopdfconverter.fragment.gallery.MediaImages
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Reading a page's text: from the editing screen's OCR tool, through the OCR screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // WorkManager.initialize throws when a WorkManager already exists, so it is called only
        // when none is initialized yet.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ShadowEnvironment.addExternalDir("emulated")
        // Both permissions are granted before the activity exists, so any permission check the app
        // makes along the way finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // commit() writes synchronously, unlike apply(), so the flag is stored before the activity
        // below is built and reads it.
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // Registers MediaImages under MediaStore's authority, so putPage's insert and the app's
        // image queries through the content resolver reach it.
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        // ML Kit's init provider, which a device starts from the library's manifest (Robolectric starts no providers).
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
    }

    /**
     * Each pass sleeps 20 ms of real time so other threads can progress, then moves the main
     * looper 100 ms ahead; idle(9000) makes 90 passes, about 1.8 s real. Values under 100 make
     * zero passes.
     */
    private fun idle(ms: Long) {
        repeat((ms / 100).toInt()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /**
     * A full 1080 by 1920 measure and layout of the window gives RecyclerViews bound rows, so
     * findViewHolderForAdapterPosition can return them.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** A page with [text] printed in a large font (none when null), in the device's pictures. */
    private fun putPage(text: String?) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scans").apply { mkdirs() }
        val file = File(dir, "page.jpg")
        // With NATIVE graphics mode the text is really rasterized: black, 90 px, baseline at y 220
        // on a 900 by 400 white page. A null text leaves the page plain white.
        val bitmap = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) Canvas(bitmap).drawText(text, 60f, 220f, Paint().apply { color = Color.BLACK; textSize = 90f; isAntiAlias = true })
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The file is written before its row is inserted, so the DATA path in the row already
        // points at an existing image.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Scans")
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
        })
    }

    /** Start -> gallery -> import the page -> editing -> OCR tool; returns the OCR screen's text view once the answer is in. */
    private fun ocrThePage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9000)
        activity.findViewById<View>(R.id.start).performClick()
        idle(2000)
        activity.findViewById<View>(R.id.openClose).performClick()
        idle(1000)
        activity.findViewById<View>(R.id.gallery).performClick()
        idle(2000)
        // Laying the window out before Select all gives the gallery's list its rows, so the click
        // can select the page that putPage added.
        layout(activity.window.decorView)
        activity.findViewById<View>(R.id.selectAll).performClick()
        idle(1500)
        activity.findViewById<View>(R.id.importTextView).performClick()
        idle(3000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Import must land on the editing screen, or the tool lookup below would search the wrong
        // list.
        assertEquals(R.id.editingFragment, nav.currentDestination!!.id)
        val tools = activity.findViewById<RecyclerView>(R.id.bottomRecyclerView)
        layout(activity.window.decorView)
        // scrollToPosition takes effect only at the next layout, hence the layout before and after
        // it. The row at position 10 then has a view holder, and the check at the next step
        // confirms it opened the OCR screen.
        tools.scrollToPosition(10)
        layout(activity.window.decorView)
        tools.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        idle(1000)
        assertEquals(R.id.ocrFragment, nav.currentDestination!!.id)
        var waited = 0
        // At most 1500 passes of idle(100), each moving the looper 100 ms and sleeping 20 ms,
        // which is up to 150 s of looper time and about 30 s real. The loop ends early on result
        // text or a snackbar, and otherwise falls through for the assertions to fail.
        while (waited < 1500 && activity.findViewById<TextView>(R.id.resultTextView).text.isEmpty() && !snackbarShown(activity)) { idle(100); waited++ }
        return activity
    }

    /**
     * Searches the whole window for Material's snackbar text id; a snackbar that has not been
     * shown has no view with that id.
     */
    private fun snackbarShown(activity: MainActivity) = activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null

    @Test
    fun printedPageTextShowsOnOcrScreen() {
        putPage("Invoice 2026")
        val activity = ocrThePage()
        val text = activity.findViewById<TextView>(R.id.resultTextView).text.toString()
        // The message is the text that was read, so a failure shows what OCR actually returned.
        assertTrue(text, text.contains("Invoice 2026"))
    }

    @Test
    fun blankPageSaysNoTextRead() {
        putPage(null)
        val activity = ocrThePage()
        // A blank page leaves the result empty and shows the failure string in a snackbar instead.
        // If no snackbar was shown, bar is null and the next line throws.
        assertEquals("", activity.findViewById<TextView>(R.id.resultTextView).text.toString())
        val bar = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.failedtoreadtext), bar.text.toString())
    }
}
