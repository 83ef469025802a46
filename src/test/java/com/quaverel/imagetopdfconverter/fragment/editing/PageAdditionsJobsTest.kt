package com.quaverel.imagetopdfconverter.fragment.editing

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.gallery.MediaImages
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import android.graphics.BitmapFactory
import android.view.ViewGroup
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.stickerView.StickerTextView
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Each addition from the editing screen lands on a page imported through the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageAdditionsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("isFirstStart", false).commit()
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
    }

    private fun idle(ms: Long) {
        repeat((ms / 100).toInt()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun destination(a: MainActivity) = Navigation.findNavController(a, R.id.nav_host_fragment).currentDestination!!.id

    private fun layout(a: MainActivity) {
        val v = a.window.decorView
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** From the start: one image in the MediaStore, imported through the gallery into editing. */
    private fun editingWithOnePage(): MainActivity {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scans").apply { mkdirs() }
        val file = File(dir, "page.jpg")
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            .let { bm -> file.outputStream().use { bm.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Scans"); put(MediaStore.MediaColumns.DATA, file.absolutePath)
        })
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(9000)
        a.findViewById<View>(R.id.start).performClick(); idle(2000)
        a.findViewById<View>(R.id.openClose).performClick(); idle(1000)
        a.findViewById<View>(R.id.gallery).performClick(); idle(2000)
        a.findViewById<View>(R.id.selectAll).performClick(); idle(1500)
        a.findViewById<View>(R.id.importTextView).performClick(); idle(3000)
        assertEquals(R.id.editingFragment, destination(a))
        assertEquals(1, EditingFragment.imagesList.size)
        return a
    }

    private fun tool(a: MainActivity, position: Int) {
        layout(a)
        val list = a.findViewById<RecyclerView>(R.id.bottomRecyclerView)
        list.scrollToPosition(position); layout(a)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(1500)
    }

    private fun stroke(v: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, x + 80f, 200f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x + 120f, 260f, 0))
    }

    /** Two strokes, Add: the signature is an image sticker on the page. */
    @Test
    fun signatureLandsOnThePage() {
        val a = editingWithOnePage()
        tool(a, 6)
        assertEquals(R.id.signatureFragment, destination(a))
        layout(a)
        val canvas = a.findViewById<View>(R.id.signatureCanvas)
        stroke(canvas, 100f); stroke(canvas, 300f)
        a.findViewById<View>(R.id.addBtn).performClick(); idle(2000)
        assertEquals(R.id.editingFragment, destination(a))
        val sticker = EditingFragment.imagesList[0].stickerImageView.single()
        assertTrue(File(sticker.imgPath).length() > 0)
    }

    /** Typed text, Done: a text sticker on the page. */
    @Test
    fun textLandsOnThePage() {
        val a = editingWithOnePage()
        tool(a, 8)
        assertEquals(R.id.addTextFragment, destination(a))
        a.findViewById<EditText>(R.id.editText).setText("Hello page")
        a.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        assertEquals(R.id.editingFragment, destination(a))
        val sticker = EditingFragment.imagesList[0].stickerTextView.single()
        assertEquals("Hello page", sticker.text)
        assertFalse(sticker.isDate)
    }

    /** The calendar's date in the first format, Done: a date sticker. */
    @Test
    fun dateLandsOnThePage() {
        val a = editingWithOnePage()
        tool(a, 7)
        assertEquals(R.id.addDate, destination(a))
        a.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        assertEquals(R.id.editingFragment, destination(a))
        val sticker = EditingFragment.imagesList[0].stickerTextView.single()
        assertTrue(sticker.isDate)
        assertTrue(sticker.text, Regex("\\d\\d/\\d\\d/\\d{4}").matches(sticker.text))
    }

    /** Two pencil strokes, Done: the drawing is saved and becomes the page's image. */
    @Test
    fun drawingLandsOnThePage() {
        val a = editingWithOnePage()
        tool(a, 9)
        assertEquals(R.id.freeStyleFragment, destination(a))
        layout(a)
        val pad = a.findViewById<View>(R.id.freeStyleCanvasPad)
        stroke(pad, 100f); stroke(pad, 300f)
        a.findViewById<View>(R.id.doneBtn).performClick(); idle(3000)
        assertEquals(R.id.editingFragment, destination(a))
        val page = EditingFragment.imagesList[0]
        assertTrue(File(page.freeStyleImgPath).length() > 0)
        assertTrue(File(page.cropFilePath).length() > 0)
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) =
        SystemClock.uptimeMillis().let { t -> v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)) }

    private fun textStickers(v: View): List<StickerTextView> =
        if (v is StickerTextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { textStickers(v.getChildAt(it)) } else emptyList()

    /** Idles while the work on other threads goes on, until [dest] is shown (at most a minute); a success dialog's OK is tapped. */
    private fun reach(a: MainActivity, dest: Int) {
        val deadline = System.currentTimeMillis() + 60_000
        while (destination(a) != dest && System.currentTimeMillis() < deadline) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.ok_dialog_btn)?.performClick()
            idle(500)
        }
        assertEquals(dest, destination(a))
    }

    private fun addText(a: MainActivity, text: String) {
        tool(a, 8)
        a.findViewById<EditText>(R.id.editText).setText(text)
        a.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        layout(a)
    }

    /**
     * A text sticker is dragged, enlarged with its corner handle, tapped to edit its text again; a second one is
     * deleted. Making the PDF keeps both rows with the page in Room and draws the text into the page image.
     */
    @Test
    fun stickersMoveResizeReEditDeleteAndReachThePdf() {
        val a = editingWithOnePage()
        addText(a, "Keep me")
        val sticker = textStickers(a.window.decorView).single()
        val (x0, y0, w0) = Triple(sticker.x, sticker.y, sticker.width)
        touch(sticker, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(sticker, MotionEvent.ACTION_MOVE, 160f, 140f)
        touch(sticker, MotionEvent.ACTION_UP, 160f, 140f); idle(500)
        // The corner handle dragged 30 px outward, away from the centre.
        val scale = sticker.getChildAt(2)
        touch(scale, MotionEvent.ACTION_DOWN, 5000f, 5000f)
        touch(scale, MotionEvent.ACTION_MOVE, 5030f, 5030f)
        layout(a)
        touch(scale, MotionEvent.ACTION_UP, 5030f, 5030f); idle(500)
        // The rotate handle turned and let go: what is stored is the sticker's place, size and turn.
        val rotate = sticker.findViewWithTag<View>("iv_flip")
        touch(rotate, MotionEvent.ACTION_DOWN, 5000f, 5000f)
        touch(rotate, MotionEvent.ACTION_MOVE, 5000f, 5100f)
        touch(rotate, MotionEvent.ACTION_UP, 5000f, 5100f); idle(500)
        val moved = EditingFragment.imagesList[0].stickerTextView.single()
        assertEquals(x0 + 60f, moved.x, 0.5f)
        assertEquals(y0 + 40f, moved.y, 0.5f)
        assertEquals(w0 + 30, moved.width)
        assertEquals(sticker.rotation, moved.rotation)
        // A tap on the selected sticker opens its text again; the new text keeps the place and size.
        touch(sticker, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(sticker, MotionEvent.ACTION_UP, 100f, 100f); idle(1500)
        assertEquals(R.id.addTextFragment, destination(a))
        assertEquals("Keep me", a.findViewById<EditText>(R.id.editText).text.toString())
        a.findViewById<EditText>(R.id.editText).setText("Edited")
        a.findViewById<View>(R.id.doneBtn).performClick(); idle(2000)
        layout(a)
        // A second sticker, deleted with its cross.
        addText(a, "Gone")
        textStickers(a.window.decorView).single { it.iv_delete.visibility == View.VISIBLE }.iv_delete.performClick(); idle(500)
        assertEquals(1, textStickers(a.window.decorView).size)
        // Skip, then convert: the PDF's page keeps its sticker rows in Room and its image shows the text.
        a.findViewById<View>(R.id.skipOrApplyBtn).performClick()
        reach(a, R.id.createPdfFragment)
        // The tap gate may still be closed from the last tap: tap again until the name dialog shows.
        val shownBy = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editTextCreatePdfDialog) == null && System.currentTimeMillis() < shownBy) {
            a.findViewById<View>(R.id.createPdfClick).performClick(); idle(500)
        }
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.editTextCreatePdfDialog).setText("stickers")
        d.findViewById<View>(R.id.convertClick).performClick()
        reach(a, R.id.pdfCreationFragment)
        val id = Navigation.findNavController(a, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getInt("id")
        val dao = MyAppDatabase.getDatabase(app).dao()
        val rows = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getStickerTexts(dao.getImagesByNo(id).single().idImagesModel) }
        assertEquals(listOf("Edited" to false, "Gone" to true), rows.map { it.text to it.isDeleted })
        assertEquals(listOf(moved.x, moved.y), listOf(rows[0].x, rows[0].y))
        assertEquals(moved.width to moved.height, rows[0].width to rows[0].height)
        // The page image: the text's pixels, not the grey page.
        val shot = BitmapFactory.decodeFile(EditingFragment.imagesList[0].screenShotPath)
        val text = (shot.width / 4 until shot.width * 3 / 4).sumOf { x -> (0 until shot.height).count { y -> Color.red(shot.getPixel(x, y)) in 60..160 } }
        assertTrue("text pixels: $text", text > 500)
    }
}
