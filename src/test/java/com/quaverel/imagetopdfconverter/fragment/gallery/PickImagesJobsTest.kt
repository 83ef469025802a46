/*
 * Checks the ways images get into editing under Robolectric: importing from the gallery, capturing
 * with the camera, and the permission dialogs that guard both. MediaImages gives the content
 * resolver an in-memory image table under the MediaStore authority, and putImage fills it with
 * small one-colour JPEGs. Each test builds MainActivity, idles past start-up and taps Start. It
 * then drives the home menu, gallery, camera and sorting screens with clicks and looper idles,
 * asserting the navigation destination after each step. Camera tests apply ShadowImageCapture and
 * call addBackCamera before the activity is built. Only the permission test takes away the
 * permissions that the set-up grants.
 */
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
import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.provider.Settings
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import android.graphics.BitmapFactory
import android.widget.TextView
import host.ShadowImageCapture
import host.addBackCamera
import androidx.camera.core.ImageCapture
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import java.io.File
import java.time.Duration

/** The MediaStore's image table as the device keeps it: rows inserted, queried with a projection. */
class MediaImages : ContentProvider() {
    /**
     * Each insert stores a copy of the given values; rows only grow, because delete and update
     * never change anything.
     */
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Returns the table URI with the 1-based row count appended, so the third insert ends in
        // /3.
        rows.add(ContentValues(values)); return Uri.withAppendedPath(uri, rows.size.toString())
    }
    /**
     * Selection, arguments and sort order are ignored. Every row is returned, newest insert first,
     * with one value per projection entry, and a column a row lacks comes back null. A projection
     * must be passed.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply { rows.asReversed().forEach { r -> addRow(projection!!.map { r.get(it) }) } }
    /**
     * Every URI reports the JPEG type, whatever row it names.
     */
    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** Images from the gallery reach the editing screen. */
@RunWith(RobolectricTestRunner::class)
class PickImagesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // The same once-only WorkManager set-up as in the editing tests. CAMERA is granted here as
        // well, so camera taps open the camera instead of its permission dialog.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Per 100 ms requested: 20 ms of real sleep, then 100 ms of main-looper time; values below 100
     * do nothing.
     */
    private fun idle(ms: Long) {
        repeat((ms / 100).toInt()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    /**
     * Writes a 300×400 JPEG of one colour into a named Pictures subfolder, then inserts a row
     * giving that folder as bucket and the file's path as DATA. The file is returned so tests can
     * tell the originals from the app's copies.
     */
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

    /**
     * Relies on the storage access granted in the set-up; without it, Start shows the storage
     * dialog instead of home and the assertion fails.
     */
    private fun startAtHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9000)
        activity.findViewById<View>(R.id.start).performClick()
        idle(2000)
        assertEquals(R.id.baseFragment, destination(activity))
        return activity
    }

    /**
     * From home, openClose is tapped before gallery, with idles so that each navigation settles
     * before the destination is checked.
     */
    private fun openGallery(): MainActivity {
        val activity = startAtHome()
        activity.findViewById<View>(R.id.openClose).performClick()
        idle(1000)
        activity.findViewById<View>(R.id.gallery).performClick()
        idle(2000)
        assertEquals(R.id.galleryFragment, destination(activity))
        return activity
    }

    /** The MediaStore's images are listed ("All Media" first), select all, Import opens editing with them as pages. */
    @Test
    fun galleryImagesReachEditing() {
        // Three images across two folders; the recycler, opened on the all-media list, must show
        // all three.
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
        // Back home and a second visit: the earlier picks are not ticked, so one tap counts one image.
        activity.onBackPressedDispatcher.onBackPressed(); idle(700)
        // Leaving editing shows a dialog, and tapping its okClick is what returns to home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick(); idle(1500)
        activity.findViewById<View>(R.id.openClose).performClick(); idle(1000)
        activity.findViewById<View>(R.id.gallery).performClick(); idle(2000)
        // The window is laid out before the holder lookup. Ticking only position 0's selectionImg
        // must turn the Import label into its text followed by (1).
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        activity.findViewById<RecyclerView>(R.id.galleryRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectionImg).performClick(); idle(700)
        assertEquals("${app.getString(R.string.importText)} (1)", activity.findViewById<TextView>(R.id.importTextView).text.toString())
    }

    /** Import with nothing selected is refused: the gallery stays and no page is made. */
    @Test
    fun importWithNoneSelectedStaysInGallery() {
        putImage("Holiday", "a.jpg", Color.RED)
        val activity = openGallery()
        activity.findViewById<View>(R.id.importTextView).performClick()
        idle(2000)
        assertEquals(R.id.galleryFragment, destination(activity))
        // Because nothing was imported, the image list kept in AppState stays empty.
        assertTrue(AppState.images.isEmpty())
    }

    /**
     * Home's camera button opens the camera, CameraX binds to a back camera, each capture becomes a page
     * (count 1), Done opens editing with it; from sorting's plus menu the camera adds a second page back into sorting.
     */
    @Test
    @Config(shadows = [ShadowImageCapture::class])
    fun cameraCapturesReachEditingAndSorting() {
        // Called before the activity is built, so the back camera already exists when the camera
        // screen binds.
        addBackCamera(app)
        val activity = startAtHome()
        activity.findViewById<View>(R.id.openClose).performClick(); idle(1000)
        activity.findViewById<View>(R.id.camera).performClick(); idle(2000)
        assertEquals(R.id.cameraFragment, destination(activity))
        activity.findViewById<View>(R.id.captureBtn).performClick(); idle(2000)
        assertEquals("1", activity.findViewById<TextView>(R.id.imageHolderText).text.toString())
        activity.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        assertEquals(R.id.editingFragment, destination(activity))
        // The centre pixel of the page file is compared with ShadowImageCapture.frameColor, red
        // and green each within 8 levels to allow for encoding error; blue is not compared.
        val page = BitmapFactory.decodeFile(EditingFragment.imagesList.single().filePath)
        val pixel = page.getPixel(page.width / 2, page.height / 2)
        assertEquals(Color.red(ShadowImageCapture.frameColor).toFloat(), Color.red(pixel).toFloat(), 8f)
        assertEquals(Color.green(ShadowImageCapture.frameColor).toFloat(), Color.green(pixel).toFloat(), 8f)
        // Sorting's plus menu, camera (fromSorting): the capture comes back into sorting as a second page.
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        // Position 4 of the bottom toolbar is shown below to open sorting; the layout above makes
        // its view holder available.
        activity.findViewById<RecyclerView>(R.id.bottomRecyclerView).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle(1500)
        assertEquals(R.id.sortingFragment, destination(activity))
        // The nav host's primary navigation fragment is the screen now shown; it is cast to
        // SortingFragment to reach its own plus-menu buttons through the binding.
        val sorting = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as SortingFragment).binding
        sorting.openClose.performClick(); idle(1000)
        sorting.camera.performClick(); idle(2000)
        assertEquals(R.id.cameraFragment, destination(activity))
        activity.findViewById<View>(R.id.captureBtn).performClick(); idle(2000)
        activity.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        // Done now returns to sorting instead of editing, and the sorting list holds the earlier
        // page plus the new capture.
        assertEquals(R.id.sortingFragment, destination(activity))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.sortingRecyclerView).adapter!!.itemCount)
    }

    /** The camera's rules: Done with nothing captured stays on the camera; flash turns on; back with a capture asks to discard, and Discard leaves for home. */
    @Test
    @Config(shadows = [ShadowImageCapture::class])
    fun cameraDoneNeedsACaptureAndBackAsksToDiscard() {
        addBackCamera(app)
        val activity = startAtHome()
        activity.findViewById<View>(R.id.openClose).performClick(); idle(1000)
        activity.findViewById<View>(R.id.camera).performClick(); idle(2000)
        // Done with no capture keeps the camera screen.
        activity.findViewById<View>(R.id.doneBtn).performClick(); idle(1000)
        assertEquals(R.id.cameraFragment, destination(activity))
        // The flash button's first tap sets the bound capture's flash on.
        activity.findViewById<View>(R.id.flashBtn).performClick()
        val camera = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as CameraFragment
        // imageCapture is the CameraFragment's capture use case; the !! requires it to have been
        // bound during the earlier idle.
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture!!.flashMode)
        activity.findViewById<View>(R.id.captureBtn).performClick(); idle(2000)
        // With one capture held, back stays on the camera and shows a dialog; its okClick is the
        // discard that returns home.
        activity.findViewById<View>(R.id.backBtn).performClick(); idle(1000)
        assertEquals(R.id.cameraFragment, destination(activity))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick(); idle(1000)
        assertEquals(R.id.baseFragment, destination(activity))
    }

    /**
     * Without all-files access, Start shows the storage dialog; Allow opens the system's all-files-access screen
     * for this app, and coming back with access goes on to home. There the camera, without its permission, shows the
     * camera dialog; Allow asks the system for CAMERA: denied, the camera stays shut; granted, the next tap opens it.
     */
    @Test
    fun permissionsAreAskedAsMainActivityAsksThem() {
        // All-files access as the system keeps it: the app-op left at its default, so the permission decides.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        // Both permissions are taken back after the set-up granted them, so this test starts with
        // neither.
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9000)
        // Without all-files access, Start shows the storage dialog, identified here by its heading
        // text.
        activity.findViewById<View>(R.id.start).performClick(); idle(1000)
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.storage_permission), dialog.findViewById<TextView>(R.id.heading).text.toString())
        dialog.findViewById<View>(R.id.allowPermission).performClick(); idle(500)
        // Allow must start an activity for a result: the all-files-access settings action with a
        // package: URI naming this app.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        // Access is granted before the result arrives, as it would be on returning from settings;
        // the RESULT_OK result then lets the app go on to home.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null); idle(3000)
        assertEquals(R.id.baseFragment, destination(activity))

        // Two rounds. The first answers the CAMERA request with denied. The second grants CAMERA
        // both in the shadow and in the result. In both rounds the tap that asked does not open
        // the camera, so home stays shown.
        for (answer in intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            activity.findViewById<View>(R.id.openClose).performClick(); idle(1000)
            activity.findViewById<View>(R.id.camera).performClick(); idle(1000)
            dialog = ShadowDialog.getLatestDialog()
            assertEquals(app.getString(R.string.camera_permission), dialog.findViewById<TextView>(R.id.heading).text.toString())
            dialog.findViewById<View>(R.id.allowPermission).performClick(); idle(500)
            // The activity's runtime request must be for CAMERA alone; its request code is passed
            // back so the activity's own result handler runs.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer)); idle(1000)
            assertEquals(R.id.baseFragment, destination(activity))
        }
        // With CAMERA now granted, a new tap goes straight to the camera screen without the
        // dialog.
        activity.findViewById<View>(R.id.openClose).performClick(); idle(1000)
        activity.findViewById<View>(R.id.camera).performClick(); idle(1000)
        assertEquals(R.id.cameraFragment, destination(activity))
    }
}
