package com.quaverel.imagetopdfconverter.fragment.gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** The MediaStore's image table as the device keeps it: rows inserted, queried with a projection. */
class MediaImages : ContentProvider() {
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values)); return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply { rows.asReversed().forEach { r -> addRow(projection!!.map { r.get(it) }) } }
    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** Issue 12: images from the gallery reach the editing screen. */
@RunWith(RobolectricTestRunner::class)
class PickImagesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
    }

    private fun idle(ms: Long) {
        repeat((ms / 100).toInt()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    private fun putImage(folder: String, name: String, color: Int): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder).apply { mkdirs() }
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder)
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
        })
        return file
    }

    private fun startAtHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9000)
        activity.findViewById<View>(R.id.start).performClick()
        idle(2000)
        assertEquals(R.id.baseFragment, destination(activity))
        return activity
    }

    private fun openGallery(): MainActivity {
        val activity = startAtHome()
        activity.findViewById<View>(R.id.openClose).performClick()
        idle(1000)
        activity.findViewById<View>(R.id.gallery).performClick()
        idle(2000)
        assertEquals(R.id.galleryFragment, destination(activity))
        return activity
    }

    /** J8: the MediaStore's images are listed ("All Media" first), select all, Import opens editing with them as pages. */
    @Test
    fun galleryImagesReachEditing() {
        val files = listOf(putImage("Holiday", "a.jpg", Color.RED), putImage("Holiday", "b.jpg", Color.GREEN), putImage("Receipts", "c.jpg", Color.BLUE))
        val activity = openGallery()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.galleryRecycler).adapter!!.itemCount)
        activity.findViewById<View>(R.id.selectAll).performClick()
        idle(1500)
        activity.findViewById<View>(R.id.importTextView).performClick()
        idle(3000)
        assertEquals(R.id.editingFragment, destination(activity))
        val pages = EditingFragment.imagesList
        assertEquals(3, pages.size)
        // The pages are the app's own copies of the chosen images, kept in its data folder.
        pages.forEach { assertTrue(File(it.filePath).exists() && !files.contains(File(it.filePath))) }
    }

    /** Import with nothing selected is refused: the gallery stays and no page is made. */
    @Test
    fun importWithNoneSelectedStaysInGallery() {
        putImage("Holiday", "a.jpg", Color.RED)
        val activity = openGallery()
        activity.findViewById<View>(R.id.importTextView).performClick()
        idle(2000)
        assertEquals(R.id.galleryFragment, destination(activity))
        assertTrue(AppState.images.isEmpty())
    }
}
