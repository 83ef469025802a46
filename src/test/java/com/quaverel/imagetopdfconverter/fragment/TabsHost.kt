package com.quaverel.imagetopdfconverter.fragment

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkManager
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The host's part for the tab jobs: start the app to the base screen, tap rows, menus and dialogs. */
object TabsHost {
    /**
     * A getter, because each test runs with a new application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun prepare() {
        // A fresh WorkManager for each test's application (the last test's one holds that test's context).
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        // Gives getExternalStorageDirectory a real directory, so files under Documents and
        // Download can be written.
        ShadowEnvironment.addExternalDir("emulated")
        // Granted up front, so start() runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Written before any activity starts, so MainActivity reads it on launch.
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // FileProvider keeps the roots it read first in a static map: each test's files dir is a new one.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Advances the paused main looper's clock by s seconds and runs whatever becomes due, such as
     * delayed posts.
     */
    fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /** Lets IO work finish and its results reach the main thread. */
    fun settle() = repeat(10) { Thread.sleep(100); idle(1) }

    /**
     * Runs f on another thread and blocks until it ends. An exception in f surfaces from get() as
     * an ExecutionException.
     */
    fun <T> bg(f: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { f() }).get()

    fun pdf(file: File, pages: Int): File {
        file.parentFile!!.mkdirs()
        val d = Document()
        PdfWriter.getInstance(d, FileOutputStream(file))
        d.open()
        // iText ignores newPage on an empty page, so the file has exactly `pages` pages. For
        // example, 5 gives pages "page 1" to "page 5".
        repeat(pages) { d.add(Paragraph("page ${it + 1}")); d.newPage() }
        // Closing the document also closes the file stream the writer holds.
        d.close()
        return file
    }

    fun layout(activity: MainActivity) {
        val v = activity.window.decorView
        // A fixed 1080×1920 window lets the RecyclerViews lay out rows under Robolectric.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Starts the app, waits out the splash, taps Start and waits for the tabs to load. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nine seconds of looper time outlasts the splash delay before Start is shown.
        idle(9)
        activity.findViewById<View>(R.id.start).performClick()
        settle()
        layout(activity)
        return activity
    }

    fun allPdf() = AllPdf().getCurrent()!!
    fun home() = Home().getCurrent()!!
    fun names(list: List<app.model.GrandModel>) = list.map { File(it.pdfPath).name }

    fun allPdfRow(activity: MainActivity, name: String): View {
        layout(activity)
        val pos = allPdf().adapter!!.items.indexOfFirst { File(it.pdfPath).name == name }
        return allPdf().binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Opens the row's menu and taps its entry at index (0 rename, 1 split, 2 merge, 3 lock/unlock, 4 share). */
    fun allPdfMenu(activity: MainActivity, name: String, index: Int) {
        allPdfRow(activity, name).findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val popup = allPdf().optionsPopupWindow!!
        val field = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }
        val adapter = field.get(popup) as android.widget.ListAdapter
        adapter.getView(index, null, android.widget.FrameLayout(activity)).findViewById<View>(R.id.popupParent).performClick()
        idle(1)
    }

    /** Types text into the latest dialog's field (when given) and taps its OK. */
    fun dialogOk(text: String? = null, field: Int = 0) {
        val d = ShadowDialog.getLatestDialog()
        // field is a view id; it is read only when text is given.
        if (text != null) d.findViewById<EditText>(field).setText(text)
        d.findViewById<View>(R.id.okClick).performClick()
        settle()
    }

    /** Sorts the shown tab through the sort icon's dialog: [by] is R.id.f, n or d, [order] R.id.asc or des. */
    fun sortBy(activity: MainActivity, by: Int, order: Int) {
        activity.findViewById<View>(R.id.sortingClick).performClick()
        idle(1)
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(by).performClick()
        d.findViewById<View>(order).performClick()
        d.findViewById<View>(R.id.sortClick).performClick()
        settle()
    }
}

/** The device's media store for this host: a files table queried with the caller's selection and arguments. */
class MediaStoreTable : ContentProvider() {
    /**
     * An in-memory database built on first use. Its columns carry MediaStore's DATA and MIME_TYPE
     * names, so the app's selection on them works.
     */
    private val db by lazy { SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT)") } }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder)
    /**
     * Returns the given uri, not a row uri; the tests ignore the result.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? { db.insert("files", null, values); return uri }
    override fun getType(uri: Uri): String? = null
    /**
     * Delete and update change nothing.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
