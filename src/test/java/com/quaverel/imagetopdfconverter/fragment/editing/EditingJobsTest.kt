/*
 * Runs the editor end to end with native Robolectric graphics. Setup starts MainActivity, writes
 * two JPEG pages, puts them in AppState.images and navigates to editingFragment. Each test opens a
 * tool from the bottom list by position and drives it through clicks, touch events and seek bars.
 * It then checks the destination, the fields of EditingFragment.imagesList and the per-page undo
 * histories, and sometimes the pixels of the output. settle alternates real sleeps with
 * main-looper idling, so work finishing on other threads gets time to post back before the window
 * is measured and laid out.
 */
package com.quaverel.imagetopdfconverter.fragment.editing

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.settings.AppState
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfImageObject
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The editing screen, from the start: two imported pages (a red and a blue rectangle
 * on white, 400x600) are opened in the editor as the gallery's import does, then cropped, rotated,
 * flipped, filtered and corrected through the screens' own buttons.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in host before every test; the helpers all read views from it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun host() {
        // WorkManager is initialised only once per process, because a second initialize call is
        // refused.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Gives the shadow environment an emulated external directory for the Pictures folder the
        // pages are written to.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        // The native graphics host sets up its buffer classes on first use: do that on this thread
        // rather than on a decoder's worker thread.
        Bitmap.createBitmap(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888), 0, 0, 4, 2, Matrix().apply { postRotate(90f) }, true)
            .copyPixelsToBuffer(ByteBuffer.allocate(64))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nine seconds of settling let the start screen come up before its start button is
        // clicked.
        settle(9000)
        click(R.id.start)
        // Cleared first, so the editor receives exactly these two pages, red first.
        AppState.images.clear()
        AppState.images.add(page("p1.jpg", Color.RED))
        AppState.images.add(page("p2.jpg", Color.BLUE))
        nav().navigate(R.id.editingFragment, bundleOf("currentFolder" to 0))
        settle(3000)
    }

    /**
     * Each step sleeps 20 ms of real time and then idles the main looper for 100 ms, so
     * settle(1500) runs 15 steps.
     */
    private fun settle(ms: Long) {
        var t = 0L
        while (t < ms) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); t += 100 }
        val root = activity.window.decorView
        // An exact 1080x1920 measure and layout gives views their sizes and binds recycler view
        // holders. The final 700 ms idle then runs whatever the layout posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    private fun nav() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    private fun destination() = nav().currentDestination!!.id
    /**
     * The fragment shown by the nav host, read through its child manager's primary navigation
     * fragment, so a screen's own arguments can be checked.
     */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    private fun click(id: Int, wait: Long = 1500) { activity.findViewById<View>(id).performClick(); settle(wait) }

    private fun page(name: String, color: Int): File {
        // A white page with a filled rectangle from (50,80) to (350,520), 300 wide and 440 high;
        // the crop test drags the corners onto exactly this rectangle.
        val bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawRect(50f, 80f, 350f, 520f, Paint().apply { this.color = color }) }
        val file = File(File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /**
     * Opens the tool at a position in the bottom list; the positions are listed in the hub test.
     */
    private fun tool(position: Int) {
        val tools = activity.findViewById<RecyclerView>(R.id.bottomRecyclerView)
        // Scrolls first, because findViewHolderForAdapterPosition only finds holders that are
        // bound.
        tools.scrollToPosition(position)
        settle(100)
        tools.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(1500)
    }

    /**
     * Each pair is one gesture: down at the first point, a move to the second after 50 ms, and up
     * there after 100 ms, in the view's coordinates.
     */
    private fun touch(view: View, vararg moves: Pair<PointF, PointF>) {
        for ((from, to) in moves) {
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to.x, to.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to.x, to.y, 0))
        }
    }

    private fun slide(bar: SeekBar, fraction: Float) {
        // Touches the track at a fraction of its width between the paddings. For example, 0.7 on a
        // track 1000 wide with left padding 40 lands at x = 740, which the later checks show
        // becomes progress 70.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        touch(bar, PointF(x, bar.height / 2f) to PointF(x, bar.height / 2f))
        settle(300)
    }

    private fun pages() = EditingFragment.imagesList

    @Test
    fun hubOpensEveryToolWithItsArgumentsAndBackAsksToDiscard() {
        // The editor opens on page 1 of 2.
        assertEquals(R.id.editingFragment, destination())
        assertEquals("1/2", activity.findViewById<android.widget.TextView>(R.id.countingTxtView).text.toString())
        assertEquals(2, pages().size)
        // Each pair gives the screen a tool position must open and the arguments it must carry.
        // The positions run in bottom-list order, so crop and rotate share cropFragment, and the
        // filter and correction tools share filterFragment.
        val expected = listOf(
            R.id.cropFragment to mapOf("rotate" to false, "position" to 0), R.id.cropFragment to mapOf("rotate" to true, "position" to 0),
            R.id.filterFragment to mapOf("filter" to true, "position" to 0), R.id.filterFragment to mapOf("filter" to false, "position" to 0),
            R.id.sortingFragment to mapOf("forSorting" to true), R.id.sortingFragment to mapOf("forSorting" to false),
            R.id.signatureFragment to mapOf("currentPosition" to 0), R.id.addDate to mapOf("currentPosition" to 0),
            R.id.addTextFragment to mapOf("currentPosition" to 0), R.id.freeStyleFragment to mapOf("currentPosition" to 0),
        )
        expected.forEachIndexed { position, (screen, args) ->
            tool(position)
            assertEquals("tool $position", screen, destination())
            args.forEach { (key, value) -> assertEquals("tool $position $key", value, top().requireArguments().get(key)) }
            // Pops back to the editor while keeping it on the stack, ready for the next tool.
            nav().popBackStack(R.id.editingFragment, false)
            settle(1500)
        }
        // Back from the editor asks whether to discard, and confirming leaves for baseFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(700)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick()
        settle(1000)
        assertEquals(R.id.baseFragment, destination())
    }

    @Test
    fun cropCutsThePageToTheDraggedQuadrilateral() {
        tool(0)
        val crop = top() as CropFragment
        val polygon = crop.binding.polygonView
        // Detection answers the whole page; the corners are dragged onto the red rectangle.
        assertEquals(mapOf(0 to PointF(0f, 0f), 1 to PointF(400f, 0f), 2 to PointF(0f, 600f), 3 to PointF(400f, 600f)), polygon.getPoints())
        val corners = polygon.getPoints()
        // The corners are dragged in key order 0 to 3: top-left, top-right, bottom-left,
        // bottom-right.
        touch(polygon, corners[0]!! to PointF(50f, 80f), corners[1]!! to PointF(350f, 80f), corners[2]!! to PointF(50f, 520f), corners[3]!! to PointF(350f, 520f))
        click(R.id.doneBtn, 4000)
        assertEquals(R.id.editingFragment, destination())
        val cropped = BitmapFactory.decodeFile(pages()[0].cropFilePath)
        // The cut is 350 - 50 = 300 wide and 520 - 80 = 440 high, and its corners and centre are
        // red.
        assertEquals(300, cropped.width)
        assertEquals(440, cropped.height)
        for (pixel in listOf(cropped.getPixel(4, 4), cropped.getPixel(150, 220), cropped.getPixel(295, 435))) {
            assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
        }
        // Only page 1 is cropped, and page 2's crop path stays empty.
        assertEquals("", pages()[1].cropFilePath)
        // Page 1's undo history has one entry more than page 2's.
        assertEquals(listOf(2, 1), EditingFragment.undoHistories.map { it.undoRedoList.size })
    }

    @Test
    fun rotateAndFlipEachPage() {
        tool(1)
        // Page 1 is rotated right and flipped horizontally.
        click(R.id.rotateRightClick, 300)
        click(R.id.hClick, 700)
        // rightMove goes to page 2, which is then rotated left and flipped vertically before done.
        click(R.id.rightMove, 700)
        click(R.id.rotateLeftClick, 300)
        click(R.id.vClick, 700)
        click(R.id.doneBtn, 2500)
        assertEquals(R.id.editingFragment, destination())
        // A left rotation is stored as 270 rather than -90, and a flip is kept as a factor of -1.
        assertEquals(listOf(Triple(90, -1f, 1f), Triple(270, 1f, -1f)), pages().map { Triple(it.rotationDegree, it.hFlip, it.vFlip) })
        assertEquals(listOf(2, 2), EditingFragment.undoHistories.map { it.undoRedoList.size })
        val shown = activity.findViewById<View>(R.id.myViewPager).findViewWithTag<View>("view0").findViewById<View>(R.id.mainImage)
        // The page on screen shows the horizontal flip as scaleX -1.
        assertEquals(-1f, shown.scaleX)
    }

    @Test
    fun filterPresetAppliesToAllPagesAndUndoRedoSwapIt() {
        tool(2)
        val presets = activity.findViewById<RecyclerView>(R.id.filterRecyclerView)
        // Six presets; the checks below show that position 1 turns colour grey.
        assertEquals(6, presets.adapter!!.itemCount)
        presets.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        settle(700)
        // applyToAllImages sets the same preset on both pages before done.
        click(R.id.applyToAllImages, 700)
        click(R.id.doneBtn, 3000)
        assertEquals(R.id.editingFragment, destination())
        assertEquals(listOf(1, 1), pages().map { it.filterPosition })
        // The page on screen is drawn grey: red through the page's colour filter.
        val shown = activity.findViewById<View>(R.id.myViewPager).findViewWithTag<View>("view0").findViewById<android.widget.ImageView>(R.id.mainImage)
        val red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val out = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // The view's colour filter is drawn over a pure red bitmap.
        Canvas(out).drawBitmap(red, 0f, 0f, Paint().apply { colorFilter = shown.colorFilter })
        // Equal red and blue in the result show that the red was turned grey.
        assertEquals(Color.red(out.getPixel(1, 1)), Color.blue(out.getPixel(1, 1)))
        // Undo goes back on page 1 only, leaving page 2's preset, and redo restores it.
        click(R.id.undoClick)
        assertEquals(listOf(0, 1), pages().map { it.filterPosition })
        click(R.id.redoClick)
        assertEquals(listOf(1, 1), pages().map { it.filterPosition })
        // Skip, then convert: page 2, not shown since, is grey in the PDF, its white corners not dark bands.
        click(R.id.skipOrApplyBtn)
        // Polls up to 100 times, 200 ms each, until createPdfFragment is reached; the loop below
        // does the same for the result dialog.
        repeat(100) { if (destination() != R.id.createPdfFragment) settle(200) }
        click(R.id.createPdfClick)
        ShadowDialog.getLatestDialog().run { findViewById<android.widget.EditText>(R.id.editTextCreatePdfDialog).setText("grey"); findViewById<View>(R.id.convertClick).performClick() }
        repeat(100) { if (ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_dialog_btn) == null) settle(200) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_dialog_btn).performClick()
        settle(1500)
        // The PDF's path is the pdfPath argument of the screen now on top, and page 2's first
        // image XObject is read back and decoded.
        val images = PdfReader(nav().currentBackStackEntry!!.arguments!!.getString("pdfPath")).getPageN(2).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
        val bytes = PdfImageObject(images.getAsStream(images.keys.first()) as com.itextpdf.text.pdf.PRStream).imageAsBytes
        val page = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val middle = page.getPixel(page.width / 2, page.height / 2)
        // The middle, red on the page, comes out as a dark grey with red and blue in 20..40, while
        // the white corners keep red above 230.
        assertTrue(Color.red(middle) in 20..40 && Color.blue(middle) in 20..40)
        for (corner in listOf(page.getPixel(2, 2), page.getPixel(page.width - 3, page.height - 3))) assertTrue(Color.red(corner) > 230)
    }

    @Test
    fun correctionKeepsTheSliderValuesOnTheCurrentPage() {
        tool(3)
        val bar = activity.findViewById<SeekBar>(R.id.seekBar)
        // The first slide sets brightness, the adjustment selected on opening, and each button
        // switches the adjustment the next slide sets.
        slide(bar, 0.7f)
        click(R.id.contrastClick, 700)
        slide(bar, 0.3f)
        click(R.id.detailClick, 700)
        slide(bar, 0.6f)
        click(R.id.brightnessClick, 700)
        // Going back to brightness shows its 70 again.
        assertEquals(70, bar.progress)
        click(R.id.doneBtn, 2500)
        assertEquals(R.id.editingFragment, destination())
        // Stored values are 100 plus the slider's progress: 0.7 gives brightness 170, 0.3 contrast
        // 130 and 0.6 details 160, while page 2 keeps 100 for all three.
        assertEquals(listOf(Triple(170, 130, 160), Triple(100, 100, 100)), pages().map { Triple(it.brightness, it.Contrast, it.Details) })
        // Reopened, the slider shows the stored brightness; a new contrast keeps the other two.
        tool(3)
        assertEquals(70, activity.findViewById<SeekBar>(R.id.seekBar).progress)
        click(R.id.contrastClick, 700)
        // Contrast at 0.5 becomes 150, and brightness and details keep their values.
        slide(activity.findViewById(R.id.seekBar), 0.5f)
        click(R.id.doneBtn, 2500)
        assertEquals(Triple(170, 150, 160), pages()[0].let { Triple(it.brightness, it.Contrast, it.Details) })
        // The right arrow takes in page 2, whose neutral brightness puts the slider at 0.
        tool(3)
        click(R.id.rightMove, 700)
        assertEquals(0, activity.findViewById<SeekBar>(R.id.seekBar).progress)
    }

    @Test
    fun discardAndDontCropLeaveThePagesAsTheyWere() {
        tool(3)
        click(R.id.detailClick, 700)
        slide(activity.findViewById(R.id.seekBar), 0.5f)
        // Back after a change asks whether to discard; the positive button discards it, so Details
        // stays at 100 on both pages.
        click(R.id.backBtn, 700)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(1000)
        assertEquals(R.id.editingFragment, destination())
        assertEquals(listOf(100, 100), pages().map { it.Details })
        tool(0)
        // dontCrop followed by done leaves both crop paths empty and both pointFs null.
        click(R.id.dontCrop, 1500)
        click(R.id.doneBtn, 2500)
        assertEquals(R.id.editingFragment, destination())
        assertEquals(listOf("", ""), pages().map { it.cropFilePath })
        assertEquals(listOf(null, null), pages().map { it.pointFs })
    }
}
