/*
 * Tests the PDF viewer on PDFs built with iText. writePdf writes three pages of different sizes,
 * optionally encrypted, into the cache directory. The first test checks that PdfRenderer reports
 * those sizes. It then mounts PdfViewerRecyclerView in a bare activity and waits on each page
 * until its bitmap appears. Finally it removes the viewer and polls the process's open descriptors
 * until the file is released. The second test expects setup on an encrypted file to throw
 * SecurityException.
 */
package com.quaverel.imagetopdfconverter.pdfviewer

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.pdfviewer.view.PdfViewerRecyclerView
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfViewerTest {

    /**
     * Sizes in points, in page order: portrait, landscape, then a small page; the first also sizes
     * the Document before it opens.
     */
    private val sizes = listOf(Rectangle(595f, 842f), Rectangle(792f, 612f), Rectangle(300f, 500f))

    private fun writePdf(name: String, password: String? = null): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val document = Document(sizes[0])
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        if (password != null) {
            // Only the user password comes from the argument; the owner password is fixed, and
            // printing is the only permission granted.
            writer.setEncryption(password.toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING,
                PdfWriter.STANDARD_ENCRYPTION_128)
        }
        document.open()
        sizes.forEachIndexed { i, size ->
            document.setPageSize(size)
            // setPageSize affects the next page, so for pages after the first it must come before
            // newPage; the first page takes sizes[0] from the constructor.
            if (i > 0) document.newPage()
            document.add(Paragraph("Page ${i + 1}"))
        }
        document.close()
        return file
    }

    @Test
    fun viewerShowsEveryPageAtThePdfsSize() {
        val file = writePdf("three.pdf")
        // The renderer answers the PDF's own page sizes in points.
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            assertEquals(3, renderer.pageCount)
            sizes.forEachIndexed { i, size ->
                renderer.openPage(i).use { assertEquals(listOf(size.width.toInt(), size.height.toInt()), listOf(it.width, it.height)) }
            }
        }

        // As PdfViewFragment joins it: a viewer filling its frame, set up with the file.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewer = PdfViewerRecyclerView(activity)
        activity.setContentView(viewer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The screen width becomes the render quality, so rendered bitmaps should match it
        // exactly.
        val screenWidth = activity.resources.displayMetrics.widthPixels
        // The quality is the width in pixels pages are rendered at.
        viewer.setQuality(screenWidth)
        viewer.setup(file)
        assertEquals(3, viewer.adapter?.itemCount)

        // Every page is drawn at that width; the viewer keeps the first page's aspect ratio for all.
        val expectedHeight = 842 * screenWidth / 595
        // Worked example: with a 320 px screen, the expected height is 842 * 320 / 595 = 452 after
        // integer division, for the landscape and small pages too.
        for (page in 0 until 3) {
            viewer.scrollToPosition(page)
            var bitmap: android.graphics.Bitmap? = null
            val deadline = System.currentTimeMillis() + 10_000
            // Pages render off the main thread, so the loop idles the main looper and sleeps until
            // the holder shows a bitmap, for up to 10 seconds per page.
            while (bitmap == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val holder = viewer.findViewHolderForAdapterPosition(page) as DefaultPdfPageViewHolder?
                bitmap = (holder?.photoView?.drawable as BitmapDrawable?)?.bitmap
                if (bitmap == null) Thread.sleep(20)
            }
            assertEquals(listOf(screenWidth, expectedHeight), listOf(bitmap!!.width, bitmap.height))
            // The text sits near the top margin, so the centre pixel samples the page's white
            // background.
            assertEquals(Color.WHITE, bitmap.getPixel(screenWidth / 2, expectedHeight / 2))
        }

        // Taken off the screen, the viewer lets go of the file.
        activity.setContentView(android.view.View(activity))
        val deadline = System.currentTimeMillis() + 10_000
        // Release is also asynchronous, so the test polls until no descriptor in /proc/self/fd
        // resolves to the file.
        while (opened(file) && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(opened(file))
    }

    /** Whether this process holds a descriptor of the file open. */
    private fun opened(file: File) = File("/proc/self/fd").listFiles()!!.any { runCatching { it.canonicalPath == file.canonicalPath }.getOrDefault(false) }

    @Test
    fun passwordProtectedPdfIsRefused() {
        val file = writePdf("locked.pdf", password = "secret")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The failure is expected inside setup itself, before any page is drawn.
        assertThrows(SecurityException::class.java) { PdfViewerRecyclerView(activity).setup(file) }
    }
}
