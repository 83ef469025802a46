/*
 * Plain stand-in for android.graphics.pdf.PdfRenderer on the Robolectric host, where its PDFium engine (native
 * Android code) cannot run. It reads the real PDF with iText 5 for the page count and each page's size in points
 * (crop box, turned by the page's rotation, as PDFium reports it), and render() only paints the page's area white:
 * a blank page of the right size, no text or images drawn. A password-protected PDF fails as on a device.
 * Registered for every test in robolectric.properties.
 */
package host

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private var input: ParcelFileDescriptor? = null
    private var pageSizes: List<IntArray> = emptyList()
    private var closed = false
    internal var openedPages = 0

    /**
     * Page count and sizes are read once here; no later call reads the file again.
     */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // The whole file from its start, read without moving or closing the descriptor.
        val channel = FileInputStream(input.fileDescriptor).channel
        val bytes = ByteBuffer.allocate(channel.size().toInt())
        // Positional reads leave the descriptor's own offset untouched; the loop ends when the
        // buffer is full or a read returns -1 at end of file.
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position().toLong()) >= 0) Unit
        val reader = try {
            PdfReader(bytes.array())
        } catch (e: Exception) {
            // As on Android 15, a document that fails to open closes its descriptor.
            input.close()
            throw if (e is BadPasswordException) SecurityException("Password required to access document")
            else IOException("Unable to load the document!")
        }
        pageSizes = (1..reader.numberOfPages).map { i ->
            val box = reader.getCropBox(i)
            // A page turned by 90 or 270 degrees swaps width and height; a 612x792 crop box turned
            // 90 gives 792x612.
            val turned = reader.getPageRotation(i) % 180 != 0
            intArrayOf(
                (if (turned) box.height else box.width).toInt(),
                (if (turned) box.width else box.height).toInt()
            )
        }
        reader.close()
        // The descriptor is kept only after a successful open, so close() closes it later; a
        // failed open has already closed it.
        this.input = input
    }

    @Implementation
    protected fun getPageCount(): Int {
        throwIfClosed()
        return pageSizes.size
    }

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        throwIfClosed()
        // Before Android 15 one page at a time may be open; Android 15's renderer allows several.
        if (RuntimeEnvironment.getApiLevel() < 35 && openedPages > 0) {
            throw IllegalStateException("Current page not closed")
        }
        if (index < 0 || index >= pageSizes.size) throw IllegalArgumentException("Invalid page index")
        // Built through Page's own constructor so ShadowPdfRendererPage's __constructor__ runs and
        // counts the page open.
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )
    }

    @Implementation
    protected fun close() {
        // Closing twice throws.
        throwIfClosed()
        closed = true
        input?.close()
        input = null
    }

    internal fun throwIfClosed() {
        if (closed) throw IllegalStateException("Document already closed")
    }

    internal fun pageSize(index: Int): IntArray = pageSizes[index]
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var document: ShadowPdfRenderer
    private var index = -1
    private var width = 0
    private var height = 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        document = Shadow.extract(renderer)
        this.index = index
        width = document.pageSize(index)[0]
        height = document.pageSize(index)[1]
        // Counted here and uncounted in close(); openPage reads this count for its one-page rule.
        document.openedPages++
    }

    @Implementation
    protected fun getIndex(): Int = index

    @Implementation
    protected fun getWidth(): Int = width

    @Implementation
    protected fun getHeight(): Int = height

    /** Paints white where the page lands: scaled to the clip (or the whole bitmap) unless a transform is given. */
    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        throwIfClosed()
        require(destination.config == Bitmap.Config.ARGB_8888) { "Unsupported pixel format" }
        require(transform == null || transform.isAffine) { "Transform not affine" }
        require(renderMode == PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY ||
            renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT) { "Unsupported render mode" }
        val clip = destClip ?: Rect(0, 0, destination.width, destination.height)
        require(clip.left >= 0 && clip.top >= 0 && clip.right <= destination.width &&
            clip.bottom <= destination.height) { "destClip not in bounds" }
        // With a transform, the page's rectangle in points is mapped and then cut to the clip;
        // scale 2 on a 612x792 page covers 1224x1584 pixels.
        val area = if (transform == null) {
            Rect(clip)
        } else {
            val mapped = RectF(0f, 0f, width.toFloat(), height.toFloat())
            transform.mapRect(mapped)
            // intersect() leaves the rect unchanged when there is no overlap, so a page mapped
            // wholly outside the clip is emptied here.
            Rect().also { mapped.round(it) }.apply { if (!intersect(clip)) setEmpty() }
        }
        if (area.isEmpty) return
        val white = IntArray(area.width() * area.height()) { Color.WHITE }
        // The stride equals the area's width, so the array fills the area row by row.
        destination.setPixels(white, 0, area.width(), area.left, area.top, area.width(), area.height())
    }

    @Implementation
    protected fun close() {
        throwIfClosed()
        // An index of -1 marks the page closed; a later render or close then throws.
        index = -1
        document.openedPages--
    }

    private fun throwIfClosed() {
        document.throwIfClosed()
        if (index == -1) throw IllegalStateException("Page already closed")
    }
}
