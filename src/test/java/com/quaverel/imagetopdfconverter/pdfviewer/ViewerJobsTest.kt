/*
 * Drives the app from its start screen under Robolectric to check PDF viewing, the password
 * prompt, merging, splitting from the viewer, and cancelling a merge from its notification. Test
 * PDFs are written with iText into the public Documents folder with a distinct width per page, so
 * reading widths back shows which pages an output holds and in what order. Before each test, host
 * installs a WorkManager bound to this test's application and resets the static lists and database
 * handle the app keeps; afterwards stopWorkManager removes that WorkManager. Helpers open each
 * screen the way the app's own screens do. until and idle advance the main looper while workers
 * and database calls finish on other threads.
 */
package com.quaverel.imagetopdfconverter.pdfviewer

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.database.ImageItem
import app.database.ImagesEntity
import android.graphics.Bitmap
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import app.settings.AppState
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * From the app's start: view a PDF, merge PDFs, split from the viewer,
 * cancel a running merge from its notification. WorkManager runs each worker synchronously
 * on one task thread, as the app enqueues it.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the folder is looked up at each use, after host has
     * set up external storage, instead of when the test object is built.
     */
    private val docs get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

    @Before
    fun host() {
        // A WorkManager of this test's application, its workers run on the task thread.
        WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(app, Configuration.Builder()
            .setExecutor(Executor { it.run() }).setTaskExecutor(Executors.newSingleThreadExecutor()).build()))
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // Both lists are statics and would otherwise keep entries from an earlier test in the same
        // run.
        AppState.notifications.clear()
        Home.selectedImages.clear()
        // The workers' database handle is a static: this test's application opens its own.
        MyAppDatabase.instance = null
    }

    /** Later tests start their own WorkManager. */
    @After
    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Runs everything due on the main looper within one second of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper until [done] holds (work runs on other threads meanwhile). */
    private fun until(done: () -> Boolean) {
        // The deadline is wall-clock time, 60 s. Reaching it ends the wait without failing, so the
        // next assertion reports the problem. The final idle runs callbacks posted just as done
        // became true.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        idle()
    }

    /** Pages of width 101, 102, ... points, so their order can be read back. */
    private fun writePdf(name: String, pages: Int, password: String? = null): File {
        val file = File(docs, name).apply { parentFile?.mkdirs() }
        // The first page gets width 101 from the Document; for each later page, setPageSize comes
        // before newPage because iText applies a size from the next page on. For example, pages =
        // 3 gives widths 101, 102 and 103.
        val document = Document(Rectangle(101f, 400f))
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        if (password != null) writer.setEncryption(password.toByteArray(), password.toByteArray(),
            PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        for (i in 1..pages) {
            if (i > 1) { document.setPageSize(Rectangle(100f + i, 400f)); document.newPage() }
            document.add(Paragraph("page $i"))
        }
        document.close()
        return file
    }

    /** Room refuses the main thread. */
    private fun pdfRows() = Executors.newSingleThreadExecutor().submit<List<ImageItem>> {
        MyAppDatabase.getDatabase(app).dao().getAllPdfParents()
    }.get()

    /**
     * Reads every page's width in page order and closes the reader; for the three-page file this
     * gives [101.0, 102.0, 103.0].
     */
    private fun widths(file: String) = PdfReader(file).let { r -> (1..r.numberOfPages).map { r.getPageSize(it).width }.also { r.close() } }

    private fun start(intent: Intent? = null): MainActivity {
        // With an intent, as used for the notification's deep link, the activity starts from that
        // intent instead of the launcher's. setup() runs create, start and resume.
        val activity = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // The safe call clicks Start only when that view exists in the current layout.
        activity.findViewById<View>(R.id.start)?.performClick()
        repeat(2) { idle() }
        return activity
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

    /** Opens the viewer as its callers do (pdfPath, id -1 for a file not in the database, fromAllpdf). */
    private fun view(activity: MainActivity, pdf: File): PdfViewFragment {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.pdfViewFragment,
            Bundle().apply { putString("pdfPath", pdf.absolutePath); putInt("id", -1); putBoolean("fromAllpdf", true) })
        repeat(3) { idle() }
        return shown(activity) as PdfViewFragment
    }

    /**
     * The cast throws when no dialog has been shown yet.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as Dialog

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * there is none.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun enter(field: EditText, text: String) {
        field.setText(text)
        // Only a key-down for Enter is dispatched; the idle afterwards lets the page field's
        // reaction to it finish.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    @Test
    fun viewsPagesGoesToPageSharesAndGoesBack() {
        val pdf = writePdf("three.pdf", 3)
        val activity = start()
        val viewer = view(activity, pdf)
        // The adapter is set only once the pages have been rendered in the background, so its
        // presence marks the viewer as ready.
        until { viewer.pdfRecyclerView?.adapter != null }
        assertEquals(3, viewer.pdfRecyclerView!!.adapter!!.itemCount)
        assertEquals("3", activity.findViewById<TextView>(R.id.tvPageTotal).text.toString())
        val page = activity.findViewById<EditText>(R.id.tvPageCurrent)
        enter(page, "3")
        assertEquals("3", page.text.toString())
        enter(page, "9") // past the last page: the last page
        assertEquals("3", page.text.toString())

        activity.findViewById<View>(R.id.share).performClick(); idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent; its type only has to start with
        // application/pdf.
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type!!.startsWith("application/pdf"))

        activity.findViewById<View>(R.id.menu).performClick(); idle()
        // A file not in the database has no edit row: split, merge, continuous, horizontal, night mode.
        assertEquals(5, viewer.popUpWindowTop.listView!!.adapter.count)
        viewer.popUpWindowTop.dismiss()

        activity.findViewById<View>(R.id.backBtn).performClick(); repeat(2) { idle() }
        // Back from a viewer opened from the tabs returns to the base screen.
        assertEquals(R.id.baseFragment, destination(activity))
    }

    @Test
    fun lockedPdfAsksItsPasswordAndRefusesAWrongOne() {
        // Owner password = user password: decryptPdf rewrites the file with PdfStamper, which iText
        // allows only when the owner password was given.
        val pdf = writePdf("locked.pdf", 2, password = "secret")
        val activity = start()
        val viewer = view(activity, pdf)
        // Opening an encrypted file must raise the password dialog before any page is shown.
        val ask = dialog()
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.editTextEnterPass).setText("wrong")
        ask.findViewById<View>(R.id.okClick).performClick()
        // The check's progress dialog shows first; the password is asked again after it.
        until { dialog() !== ask && dialog().findViewById<View>(R.id.editTextEnterPass) != null }
        // After the wrong password no page list exists, so nothing of the file was shown.
        assertNull(viewer.pdfRecyclerView)
        val again = dialog()
        assertNotSame(ask, again)
        assertTrue(again.isShowing)
        again.findViewById<EditText>(R.id.editTextEnterPass).setText("secret")
        again.findViewById<View>(R.id.okClick).performClick()
        until { viewer.pdfRecyclerView?.adapter != null }
        assertEquals(2, viewer.pdfRecyclerView!!.adapter!!.itemCount)
    }

    /** The merge screen as the tabs hand over to it: Home.selectedImages, then action_baseFragment_to_brivaDexFragment. */
    private fun mergeScreen(activity: MainActivity, vararg files: File): BrivaDexFragment {
        // Cleared first so that only these files are handed over.
        Home.selectedImages.clear()
        files.forEach { Home.selectedImages.add(ImageItem(-1, 0, it.absolutePath, "", false)) }
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.action_baseFragment_to_brivaDexFragment, Bundle().apply { putInt("currentFolder", 0) })
        repeat(2) { idle() }
        return shown(activity) as BrivaDexFragment
    }

    private fun nameAndMerge(activity: MainActivity, name: String) {
        activity.findViewById<View>(R.id.btnNext).performClick()
        // Waits for the file-name dialog, which appears only after Next has been handled.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editTextFileName) != null }
        dialog().findViewById<EditText>(R.id.editTextFileName).setText(name)
        dialog().findViewById<View>(R.id.okClick).performClick()
    }

    /** The viewer's menu row of that title. */
    private fun menuRow(activity: MainActivity, viewer: PdfViewFragment, title: Int) {
        activity.findViewById<View>(R.id.menu).performClick(); idle()
        val list = viewer.popUpWindowTop.listView!!
        // Builds each row's view through the adapter with no recycled view and takes the first row
        // holding the title text. firstNotNullOf throws when no row has that title.
        val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .firstNotNullOf { findText(it, activity.getString(title)) }
        row.performClick(); idle()
    }

    /** From the viewer's own list of saved PDFs: a long press on the first, a tap on the second, Merge. */
    @Test
    fun mergesTwoAndThreePagesIntoFiveInOrderAndItsNotificationOpensIt() {
        val two = writePdf("two.pdf", 2)
        val three = writePdf("three.pdf", 3)
        val activity = start()
        val viewer = view(activity, two)
        // Their rows in the root folder with a page image each, as saving a PDF writes them.
        val page = File(docs, "page.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Room refuses the main thread, so the rows are written on another thread, and get() waits
        // until both exist before the menu is opened. getParentFolder()!! fails when the root
        // folder row is missing.
        Executors.newSingleThreadExecutor().submit {
            val dao = viewer.correctionCallback
            listOf(two, three).forEach {
                // Each insert returns the parent's new id, which the page row then uses as its
                // parent.
                val id = dao.insertPdfParent(ImageItem(0, dao.getParentFolder()!!.foldersId, it.absolutePath, page.path, false)).toInt()
                dao.insertAllData(ImagesEntity(0, id, page.path, page.path, "", 0, 1f, 1f, 0, 0, 0, 0, ""), ArrayList(), ArrayList())
            }
        }.get()
        until { viewer.pdfRecyclerView?.adapter != null }
        menuRow(activity, viewer, R.string.mergepdfmenu)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The two rows inserted above are the list's contents once it has loaded.
        until { list.adapter?.itemCount == 2 }
        fun row(i: Int): View {
            // Each lookup measures and lays out the list again at 1080 by 1800, so the row at i
            // has a bound view holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // The long press selects the first file (two.pdf); the tap below adds the second.
        row(0).performLongClick(); idle()
        // Merge with one PDF chosen only says two are needed; it adds nothing to the next try.
        activity.findViewById<View>(R.id.btnNext).performClick(); idle()
        assertEquals(R.id.pdfViewFragment, destination(activity))
        row(1).performClick(); idle()
        activity.findViewById<View>(R.id.btnNext).performClick(); repeat(2) { idle() }
        assertEquals(R.id.brivaDexFragment, destination(activity))
        nameAndMerge(activity, "Both")
        val merger = BrivaDexFragment.mergeInstance!!
        // Waits for progressLiveData to reach -2 before reading the output file.
        until { merger.progressLiveData.value == -2 }
        val merged = File(merger.outputDirectory, "Both.pdf")
        // Files are merged in selection order: two.pdf gives widths 101 and 102, then three.pdf
        // gives 101, 102 and 103, for five pages.
        assertEquals(listOf(101f, 102f, 101f, 102f, 103f), widths(merged.path))
        assertTrue(pdfRows().any { it.pdfPath == merged.path })

        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence("android.text") == app.getString(R.string.pdfmergesuccesfully) }
        val deepLink = shadowOf(done.contentIntent).savedIntent
        // The notification's saved intent starts a fresh activity, which must open the merged file
        // in the viewer.
        val opened = start(deepLink)
        assertEquals(R.id.pdfViewFragment, destination(opened))
        val mergedViewer = shown(opened) as PdfViewFragment
        until { mergedViewer.pdfRecyclerView?.adapter != null }
        assertEquals(5, mergedViewer.pdfRecyclerView!!.adapter!!.itemCount)
    }

    @Test
    fun splitsAPageRangeFromTheViewer() {
        val activity = start()
        val viewer = view(activity, writePdf("five.pdf", 5))
        until { viewer.pdfRecyclerView?.adapter != null }
        activity.findViewById<View>(R.id.menu).performClick(); idle()
        val list = viewer.popUpWindowTop.listView!!
        // The split entry is taken to be the menu's first row; the !! fails if that row lacks the
        // title.
        findText(list.adapter.getView(0, null, list), activity.getString(R.string.splitpdfmenu))!!.performClick(); idle()
        val split = dialog()
        split.findViewById<View>(R.id.multiplePagesRadio).performClick()
        split.findViewById<TextView>(R.id.from).text = "2"
        split.findViewById<TextView>(R.id.to).text = "4"
        split.findViewById<View>(R.id.okClick).performClick()
        until { dialog() !== split }
        // The name offered is the source file's name without its extension, followed by the page
        // range: "five" plus 2 to 4.
        assertEquals("five 2-4", dialog().findViewById<EditText>(R.id.editTextFileName).text.toString())
        dialog().findViewById<View>(R.id.okClick).performClick()
        val state = PdfViewFragment.pageSelectionState!!
        until { state.progressLiveData.value == 10000 }
        // five.pdf has widths 101 to 105, so pages 2 to 4 are 102, 103 and 104.
        assertEquals(listOf(102f, 103f, 104f), widths(File(state.outputDir, "five 2-4.pdf").path))
    }

    @Test
    fun cancelFromTheNotificationStopsTheMergeAndRemovesItsFiles() {
        val activity = start()
        mergeScreen(activity, writePdf("a.pdf", 2), writePdf("b.pdf", 3))
        nameAndMerge(activity, "Stopped")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The merge waits on the main thread for each progress step: step until Cancel is offered.
        val deadline = System.currentTimeMillis() + 60_000
        var running = notifications.allNotifications.firstOrNull { it.actions?.isNotEmpty() == true }
        while (running == null && System.currentTimeMillis() < deadline) {
            // Unlike until, idle() runs only tasks that are already due and does not move the
            // clock, so each pass lets the merge advance in small steps.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            running = notifications.allNotifications.firstOrNull { it.actions?.isNotEmpty() == true }
        }
        val merger = BrivaDexFragment.mergeInstance!!
        val output = merger.outputDirectory!!
        assertTrue(output.exists())
        // single() requires exactly one entry in the app's notification list; its tag is used to
        // find the merge's work below.
        val tag = AppState.notifications.single().workManagerTag
        // The first action of the running notification is taken as Cancel; running!! fails if no
        // notification with actions appeared within 60 s.
        running!!.actions[0].actionIntent.send()
        // Waits for progressLiveData to reach 1102233.
        until { merger.progressLiveData.value == 1102233 }
        assertFalse(output.exists())
        assertEquals(0, AppState.notifications.size)
        // Cancelling from the notification has to end the work itself as CANCELLED, remove the
        // output folder and the notification entry, and leave no PDF row in the database.
        until { WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single().state.isFinished }
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single().state)
        assertTrue(pdfRows().isEmpty())
    }
}
