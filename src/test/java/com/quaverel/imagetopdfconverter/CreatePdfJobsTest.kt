/*
 * Drives MainActivity under Robolectric through the whole image-to-PDF flow. startEditing builds
 * the activity, writes three solid-colour JPEGs and navigates to the editing screen, and
 * toCreatePdf, convert and createdPdf then walk through the create screen, its dialog and the
 * success dialog to the after-creation screen. Each test reads the written PDF back with iText to
 * check page size, border, background, page numbers, encryption or watermark. Pages, options and
 * premium status live in static objects (AppState, BillingManager, EditingFragment.imagesList), so
 * they outlast a test. Because conversion runs on background coroutines, the helpers alternate
 * short sleeps with idling the main looper, for a bounded number of polls.
 */
package com.quaverel.imagetopdfconverter

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.billing.flow.BillingManager
import app.settings.AppState
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Sorting and deleting pages, creating the PDF with its options, the watermark gate, after creation. */
@RunWith(RobolectricTestRunner::class)
class CreatePdfJobsTest {
    /**
     * The Robolectric application, shared by every helper; activity is assigned only by
     * startEditing or by the dialog test that builds its own.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun host() {
        // WorkManager may be initialised only once per process, so the call is guarded for every
        // test after the first.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Gives Robolectric an external storage directory, so getExternalFilesDir in startEditing
        // returns a real folder for the page files.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // commit writes synchronously, so the flag is stored before any activity is built and
        // reads it.
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
    }

    @After
    fun unpaid() {
        // These statics survive from one test to the next, so each test's premium, page-number,
        // border, colour and watermark choices are put back here.
        BillingManager.premium = false
        AppState.borderWidth = 0
        AppState.applySwitch = false
        AppState.selectedColorInt = -1
        AppState.watermarkText = ""
        AppState.watermarkAllPages = true
        AppState.watermarkOverContent = true
        AppState.watermarkRotation = 0
        AppState.watermarkColor = null
    }

    /**
     * idleFor moves the paused main looper's clock forward by the given seconds and runs every
     * task that falls due in that time; the default is one second.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * A getter, so each use looks up the controller of the activity currently in the field.
     */
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /** Taps the view of the screen shown, not a list row's view of the same id. */
    private fun tap(id: Int) {
        // Depth-first search in child order that never enters a RecyclerView, so a row carrying
        // the same id cannot be matched before the screen's own view.
        fun find(v: View): View? = when {
            v.id == id -> v
            v is android.view.ViewGroup && v !is RecyclerView -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The nav host's primary navigation fragment is the destination currently shown; the !!
        // fails the test when none is shown.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        find(shown.requireView())!!.performClick()
        idle()
    }

    /** Idles the main looper while the IO coroutines run, until [destination] is shown. */
    private fun waitFor(destination: Int) {
        // Up to 100 rounds of a 50 ms sleep plus one second of looper time; the assertion
        // afterwards reports which destination was reached when it never arrives.
        repeat(100) { if (nav.currentDestination!!.id == destination) return; Thread.sleep(50); idle() }
        assertEquals(destination, nav.currentDestination!!.id)
    }

    private fun layOut() {
        // Measures and lays out the window at 1080 by 1920, so a RecyclerView binds its rows and
        // views get the positions the touch events below rely on.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun holder(list: Int, position: Int): RecyclerView.ViewHolder {
        // Up to 40 tries: scroll the list to the position, lay out again and return the holder
        // once one is bound. The return inside let leaves holder itself.
        repeat(40) {
            activity.findViewById<RecyclerView>(list)?.takeIf { it.adapter != null }?.let { rv ->
                rv.scrollToPosition(position)
                layOut()
                rv.findViewHolderForAdapterPosition(position)?.let { return it }
            }
            Thread.sleep(50); idle()
        }
        throw AssertionError("no row $position")
    }

    private fun item(list: Int, position: Int): View = holder(list, position).itemView

    /** From the start to the editing screen with three landscape pages drawn red, green and blue (the pages an import hands on). */
    private fun startEditing(): List<File> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nine seconds of looper time for the activity's delayed start-up work before start is
        // tapped.
        idle(9)
        tap(R.id.start)
        idle(2)
        assertEquals(R.id.baseFragment, nav.currentDestination!!.id)
        // Each page is 400 by 300 pixels, wider than tall, and filled with one colour, saved as
        // page0.jpg to page2.jpg.
        val files = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, colour ->
            val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(colour)
            File(app.getExternalFilesDir(null), "page$i.jpg").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        }
        // What opening a picker from home does first, then the pages its import hands on.
        com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions.resetSettings(app)
        AppState.images.addAll(files)
        nav.navigate(R.id.action_baseFragment_to_editingFragment)
        idle(3)
        // The editing screen loads its pages on a background coroutine, which may still run under load.
        var waits = 0
        // At most 60 further polls, after which the assertion fails with the count actually
        // loaded.
        while (EditingFragment.imagesList.size < 3 && waits++ < 60) { Thread.sleep(50); idle() }
        assertEquals(3, EditingFragment.imagesList.size)
        return files
    }

    private fun toCreatePdf() {
        tap(R.id.skipOrApplyBtn)
        waitFor(R.id.createPdfFragment)
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** In the colour picker shown, taps the red preset (0xFFF44336) and Select. */
    private fun pickRed() {
        val grid = dialog().findViewById<GridView>(com.jaredrummler.android.colorpicker.R.id.gridView)
        // 0xFFF44336 does not fit in an Int, so Kotlin reads it as a Long; toInt gives the
        // negative ARGB value the adapter's items hold. first throws when no preset matches.
        val red = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == 0xFFF44336.toInt() }
        // The panel inside a freshly inflated row view carries the click that selects the colour.
        grid.adapter.getView(red, null, grid).findViewById<View>(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick()
        // button1 is the dialog's positive button, here Select.
        dialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
    }

    /** Opens the create dialog, names the PDF, sets a password when one is given and converts. */
    private fun convert(name: String, password: String? = null, landscape: Boolean = false) {
        tap(R.id.createPdfClick)
        // Gives the create dialog, recognised by its convertClick view, up to 20 polls to appear.
        repeat(20) { if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.convertClick) != null) return@repeat; Thread.sleep(50); idle() }
        val d = dialog()
        layOut()
        d.findViewById<EditText>(R.id.editTextCreatePdfDialog).setText(name)
        // Spinner index 2 is the orientation that the landscape page-size assertions in
        // createsThePdfWithItsOptions depend on.
        if (landscape) d.findViewById<Spinner>(R.id.spinnerOrientation).setSelection(2)
        if (password != null) {
            // The password radio is chosen before the text is set, so the password field is in use
            // when convert runs.
            d.findViewById<View>(R.id.radioButtonPassword).performClick()
            d.findViewById<EditText>(R.id.editTextPassword).setText(password)
        }
        idle()
        d.findViewById<View>(R.id.convertClick).performClick()
        idle()
    }

    /** The success dialog's OK goes on to the after-creation screen. */
    private fun createdPdf(): File {
        // Up to 100 polls for the success dialog, recognised by its ok_dialog_btn.
        repeat(100) { if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_dialog_btn) != null) return@repeat; Thread.sleep(50); idle() }
        dialog().findViewById<View>(R.id.ok_dialog_btn).performClick()
        idle()
        waitFor(R.id.pdfCreationFragment)
        // The after-creation screen receives the written PDF's path as its pdfPath argument.
        return File(nav.currentBackStackEntry!!.arguments!!.getString("pdfPath")!!)
    }

    @Test
    fun sortingAddsAPageAndMovesOne() {
        val files = startEditing()
        // The bottom bar item at position 4 leads to sorting, as the next assertion checks.
        item(R.id.bottomRecyclerView, 4).performClick()
        idle(2)
        assertEquals(R.id.sortingFragment, nav.currentDestination!!.id)
        // A bound row 2 shows that all three pages reached the sorting list.
        holder(R.id.sortingRecyclerView, 2)
        // Plus, then gallery: the picker opens for adding; its import hands back a fourth page.
        tap(R.id.openClose)
        tap(R.id.gallery)
        assertEquals(R.id.galleryFragment, nav.currentDestination!!.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("fromSorting"))
        // Stands in for the gallery's import: page 0's file is added again as a fourth page, and
        // pendingRefresh makes sorting reload when it is shown again.
        AppState.images.add(files[0])
        SortingFragment.pendingRefresh = true
        nav.popBackStack()
        idle()
        // Row 3 exists only once the list holds four pages.
        holder(R.id.sortingRecyclerView, 3)
        // The finger drag the long press starts, held past the first moment: page 0 from its middle to a little past page 2's.
        val list = activity.findViewById<RecyclerView>(R.id.sortingRecyclerView)
        val first = holder(R.id.sortingRecyclerView, 0).itemView
        // Starts at the middle of row 0 and ends three quarters across row 2, past its centre, so
        // the dragged page passes page 2 rather than stopping beside it.
        val (from, to) = first.left + first.width / 2f to holder(R.id.sortingRecyclerView, 2).itemView.let { it.left + it.width * 3 / 4f }
        fun touch(action: Int, x: Float) =
            SystemClock.uptimeMillis().let { list.dispatchTouchEvent(MotionEvent.obtain(it, it, action, x, first.top + first.height / 2f, 0)) }
        touch(MotionEvent.ACTION_DOWN, from)
        first.performLongClick()
        idle(); layOut()
        // Ten equal moves, each followed by a layout, so the list sees the dragged row travel in
        // steps instead of jumping.
        for (step in 1..10) { touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10); layOut() }
        touch(MotionEvent.ACTION_UP, to); idle()
        tap(R.id.doneBtn)
        assertEquals(R.id.editingFragment, nav.currentDestination!!.id)
        // Page 0 now sits after pages 1 and 2, and the added copy of page 0 stays last: green,
        // blue, red, red.
        assertEquals(listOf(files[1], files[2], files[0], files[0]).map { it.name }, EditingFragment.imagesList.map { File(it.filePath).name })
    }

    @Test
    fun deletingAPageLeavesTwo() {
        val files = startEditing()
        // Position 5 also opens sorting; the two bottom-bar positions are checked to land on the
        // same screen.
        item(R.id.bottomRecyclerView, 5).performClick()
        idle(2)
        assertEquals(R.id.sortingFragment, nav.currentDestination!!.id)
        // The cross on row 1 removes the green page, leaving page0 and page2.
        item(R.id.sortingRecyclerView, 1).findViewById<View>(R.id.crossClick).performClick()
        idle()
        tap(R.id.doneBtn)
        assertEquals(listOf(files[0], files[2]).map { it.name }, EditingFragment.imagesList.map { File(it.filePath).name })
    }

    @Test
    fun createsThePdfWithItsOptions() {
        startEditing()
        toCreatePdf()
        // Page size B5 from the page-size dialog.
        tap(R.id.pageSizeClick)
        var d = dialog()
        d.findViewById<RadioGroup>(R.id.pageRadioGroup).check(R.id.pageSizeB)
        // Spinner index 5 in the B series gives B5, as the page-size assertions below confirm.
        d.findViewById<Spinner>(R.id.spinnerForB).setSelection(5)
        idle()
        d.findViewById<View>(R.id.okClick).performClick(); idle()
        // Border 5 points wide.
        tap(R.id.adjustBorderClick)
        d = dialog()
        // A border of 5 shows up below as the line-width operator 5 w in page 1's content.
        d.findViewById<EditText>(R.id.editTextForBorder).setText("5")
        d.findViewById<View>(R.id.okClick).performClick(); idle()
        // Page numbers switched off and OK: the dialog closes with them off.
        tap(R.id.addPageNo)
        d = dialog()
        d.findViewById<View>(R.id.pageNoSwitch).performClick()
        d.findViewById<View>(R.id.okClick).performClick(); idle()
        // Passes only if the dialog has closed and page numbers are still off.
        assertFalse(d.isShowing || AppState.applySwitch)
        // Page numbers on, "Page 1 of 3" style.
        tap(R.id.addPageNo)
        d = dialog()
        // Style 0 writes the form checked below: Page 2 of 3 on the second page.
        d.findViewById<Spinner>(R.id.spinnerStyle).setSelection(0); idle()
        d.findViewById<View>(R.id.okClick).performClick(); idle()
        // Background colour: red.
        tap(R.id.backgroundColorClick)
        pickRed()
        // Clears the log, so the ad check below sees only what was logged from conversion onwards.
        ShadowLog.clear()
        convert("options", password = "s3cret", landscape = true)
        val pdf = createdPdf()
        // the create screen's interstitial was asked for; the stand-in had no fill and the result screen shows
        assertTrue(ShadowLog.getLogsForTag("AmbInterLogs").any { it.msg.contains("onAdFailedToLoad") })

        // Opened with the user password. getPageSizeWithRotation applies the page's rotation, so a
        // width equal to B5's height means a landscape page.
        val reader = PdfReader(pdf.absolutePath, "s3cret".toByteArray())
        assertTrue(reader.isEncrypted)
        assertEquals(3, reader.numberOfPages)
        val page = reader.getPageSizeWithRotation(1)
        assertEquals(PageSize.B5.height, page.width, 1f)
        assertEquals(PageSize.B5.width, page.height, 1f)
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 2).contains("Page 2 of 3"))
        // The raw content stream of page 1. In it, 5 w sets a line width of 5, and rg sets the
        // fill colour: 0xF4, 0x43 and 0x36 are 244, 67 and 54, and 244/255 = 0.95686, 67/255 =
        // 0.26275, 54/255 = 0.21176.
        val firstPage = String(reader.getPageContent(1))
        assertTrue(firstPage.contains("5 w"))
        assertTrue(firstPage, firstPage.contains("0.95686 0.26275 0.21176 rg"))
        // Without a password the file does not open at all.
        assertTrue(runCatching { PdfReader(pdf.absolutePath) }.isFailure)
        // AES, and the owner password is the user's own: the package name opens nothing.
        assertEquals(PdfWriter.ENCRYPTION_AES_128, reader.cryptoMode and 7)
        assertTrue(runCatching { PdfReader(pdf.absolutePath, app.packageName.toByteArray()) }.isFailure)
        // Its row in Room and its copy in Documents.
        val id = nav.currentBackStackEntry!!.arguments!!.getInt("id")
        assertTrue(id > 0)
        // View: the viewer gets the row's id and asks the PDF's password.
        tap(R.id.viewClick)
        waitFor(R.id.pdfViewFragment)
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getInt("id"))
        repeat(20) { if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editTextEnterPass) != null) return@repeat; Thread.sleep(50); idle() }
        dialog().findViewById<EditText>(R.id.editTextEnterPass).setText("s3cret")
        dialog().findViewById<View>(R.id.okClick).performClick()
        // The nav host's first child fragment is the viewer; the cast fails the test if another
        // screen is shown.
        val viewer = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
            as com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
        // The viewer's list gets its adapter only after the password opens the file; it then holds
        // one item per page.
        repeat(100) { if (viewer.pdfRecyclerView?.adapter != null) return@repeat; Thread.sleep(50); idle() }
        assertEquals(3, viewer.pdfRecyclerView!!.adapter!!.itemCount)
    }

    @Test
    fun watermarkIsPremiumOnly() {
        startEditing()
        toCreatePdf()
        // Without premium the tap stays on the create screen and shows the dialog offering
        // premium.
        tap(R.id.watermarkClick)
        assertEquals(R.id.createPdfFragment, nav.currentDestination!!.id)
        assertNotNull(dialog().findViewById<View>(R.id.getPremiumClick))
        dialog().dismiss()
        idle()
        // Premium stays on for the rest of this test; the @After sets it back.
        BillingManager.premium = true
        tap(R.id.watermarkClick)
        assertEquals(R.id.waterMark, nav.currentDestination!!.id)
        // "DRAFT" in red, on page 2 only, under the content, turned 90 degrees.
        activity.findViewById<EditText>(R.id.text).setText("DRAFT")
        tap(R.id.colorPicker)
        pickRed()
        tap(R.id.specificPageRadio)
        activity.findViewById<EditText>(R.id.pageNoEditText).setText("2")
        tap(R.id.underContent)
        tap(R.id.nintyDegRadio)
        tap(R.id.btnNext)
        assertEquals(R.id.createPdfFragment, nav.currentDestination!!.id)
        convert("stamped")
        val reader = PdfReader(createdPdf().absolutePath)
        // In a content stream, text appears as a literal in parentheses, so (DRAFT) marks the
        // watermark text.
        assertTrue(!String(reader.getPageContent(1)).contains("(DRAFT)"))
        val page = String(reader.getPageContent(2))
        // The text must come before the first Do, which draws the page image, so it lies under the
        // picture. If Do is missing, indexOf gives -1, the range is empty and the check fails.
        assertTrue(page, page.indexOf("(DRAFT)") in 0 until page.indexOf(" Do"))
        // 0 1 -1 0 are the first four entries of a 90-degree rotation matrix: cos 90 = 0, sin 90 =
        // 1.
        assertTrue(page.contains("0 1 -1 0 "))
        assertTrue(page, page.contains("0.95686 0.26275 0.21176 rg"))
    }

    @Test
    fun afterCreationSharesRenamesEditsAgainAndGoesHome() {
        startEditing()
        toCreatePdf()
        convert("first")
        val pdf = createdPdf()
        tap(R.id.share)
        // Share starts a chooser, read back through the shadow's record of started activities.
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        tap(R.id.renameClick)
        dialog().findViewById<EditText>(R.id.editTextFileName).setText("second")
        dialog().findViewById<View>(R.id.okClick).performClick()
        idle(2)
        val renamed = File(pdf.parent, "second.pdf")
        assertTrue(renamed.exists())
        // Edit again: the draft's pages go back to editing and the update replaces the old PDF.
        val firstId = nav.currentBackStackEntry!!.arguments!!.getInt("id")
        tap(R.id.editView)
        waitFor(R.id.editingFragment)
        assertEquals(3, EditingFragment.imagesList.size)
        toCreatePdf()
        convert("second")
        val updated = createdPdf()
        assertEquals("second.pdf", updated.name)
        // The old file is gone and the new one exists under the same name; the id check shows the
        // new row's id is larger than the first one.
        assertTrue(!renamed.exists() && updated.exists())
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getInt("id") > firstId)
        tap(R.id.done)
        assertEquals(R.id.baseFragment, nav.currentDestination!!.id)
    }

    /** The create dialog refuses an empty name, a taken name and a short password; a good answer is handed on sanitised. */
    @Test
    fun createDialogRefusesBadAnswers() {
        // No navigation here: the dialog is built directly, with a blank default name, one taken
        // name and a callback that collects each accepted answer.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val answers = ArrayList<String>()
        val d = com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions.createPdfDialog(activity, "", listOf("taken.pdf")) { answers.add(it) }
        d.show(); idle()
        val convert = d.findViewById<View>(R.id.convertClick)
        val name = d.findViewById<EditText>(R.id.editTextCreatePdfDialog)
        val password = d.findViewById<EditText>(R.id.editTextPassword)
        name.setText("")
        convert.performClick()
        // An empty name sets the field's error at once, without idling.
        assertNotNull(name.error)
        idle()
        // taken collides with taken.pdf in the list passed in; the empty answers list below shows
        // this was refused.
        name.setText("taken")
        convert.performClick()
        idle()
        d.findViewById<View>(R.id.radioButtonPassword).performClick()
        password.setText("abc")
        convert.performClick()
        assertNotNull(password.error)
        idle()
        assertEquals(emptyList<String>(), answers)
        password.setText("abcd")
        // Four characters pass the length check, and the colon in the name must not reach the
        // answer.
        name.setText("new:one")
        convert.performClick()
        idle()
        assertEquals(1, answers.size)
        // The accepted password is left in AppState.passwordAddress.
        assertEquals("abcd", AppState.passwordAddress)
        assertTrue(!answers[0].contains(":"))
        // The @After does not reset this flag, so the test turns it off itself.
        AppState.isPasswordEnabled = false
    }
}
