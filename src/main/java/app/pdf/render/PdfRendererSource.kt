/*
 * Renders the pages of a PDF file with Android's PdfRenderer and keeps the bitmaps in an
 * insertion-ordered cache capped by byte count. The constructor opens the file read-only and fixes
 * one page size from the given width. loadPage returns a cached bitmap at once or starts a
 * RenderPageTask, whose result goes to the listener; callers store it back with cachePage. close
 * detaches the renderer, so later loads start no tasks and the page count reads 0.
 */
package app.pdf.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Size
import androidx.annotation.RequiresApi
import app.pdf.api.PageRenderListener
import app.pdf.api.PdfPageSource
import java.io.File
import java.io.IOException

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class PdfRendererSource @Throws(IOException::class) constructor(
    file: File,
    width: Int,
    context: Context?
) : PdfPageSource {
    private val cache = BitmapCache()
    private var renderer: PdfRenderer? = null
    private var pageSize = Size(0, 0)
    private var context: Context? = null

    override fun getPageCount(): Int {
        return if (renderer != null) renderer!!.pageCount else 0
    }

    override fun loadPage(listener: PageRenderListener, pageIndex: Int) {
        if (cache.bitmaps[pageIndex] != null) {
            listener.onPageRendered(cache.bitmaps[pageIndex], pageIndex)
        } else {
            val renderer = renderer
            if (renderer != null) {
                // Building the task starts it. Nothing renders once the source is closed, and a
                // null constructor context fails here.
                RenderPageTask(listener, renderer, pageIndex, pageSize, context!!)
            }
        }
    }

    override fun cachePage(pageIndex: Int, bitmap: Bitmap) {
        // A page that is already cached is ignored, so repeated calls never count its bytes twice.
        if (cache.bitmaps[pageIndex] == null) {
            // Evict the oldest bitmaps while the cache is over its limit
            while (cache.cacheSize > CACHE_SIZE) {
                // Eviction runs before the add, so the cache can pass the limit by the new
                // bitmap's size. For example, at 99 MiB a 4 MiB page is added with no eviction,
                // which gives 103 MiB. The next new page then evicts the oldest pages until the
                // total is at most 100 MiB.
                val rem = cache.order.poll()
                cache.cacheSize -= cache.bitmaps[rem]!!.byteCount
                cache.bitmaps.remove(rem)
            }
            cache.order.offer(pageIndex)
            cache.bitmaps[pageIndex] = bitmap
            cache.cacheSize += bitmap.byteCount
        }
    }

    override fun getPageSize(screenWidth: Int): Size {
        // The height is scaled from the first page's aspect ratio
        return try {
            var height = 0
            val firstPage =
                if (renderer != null) renderer!!.openPage(0) else null
            if (firstPage != null) {
                // A first page of 612x792 with screenWidth 1080 gives 792*1080/612 = 1397 after
                // integer division.
                height = firstPage.height * screenWidth / firstPage.width
                firstPage.close()
            }
            Size(screenWidth, height)
        } catch (e: Exception) {
            // Any failure, such as a renderer with no pages, gives a height of twice the width.
            Size(screenWidth, screenWidth * 2)
        }
    }

    /**
     * Releases the renderer and its file descriptor once the render tasks already queued on
     * AsyncTask's serial executor have run; no new ones start after this.
     */
    fun close() {
        val renderer = renderer ?: return
        this.renderer = null
        AsyncTask.SERIAL_EXECUTOR.execute { renderer.close() }
    }

    companion object {
        private const val CACHE_SIZE = 100 * 1024 * 1024 // 100 MiB
    }

    init {
        this.context = context
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(fd)
        // This must come after the renderer is created, because getPageSize reads it.
        pageSize = getPageSize(width)
    }
}
