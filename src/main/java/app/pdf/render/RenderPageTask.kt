/*
 * Renders one PDF page into a new ARGB_8888 bitmap of the given size on an AsyncTask. The result,
 * or null, goes to the listener on the main thread. The task starts itself when built, waits
 * briefly, and then asks the listener whether the page is still wanted before opening it. A page
 * past the renderer's page count, a failed bitmap allocation and a render error all give null.
 */
package app.pdf.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import android.util.Size
import androidx.annotation.RequiresApi
import app.pdf.api.PageRenderListener

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class RenderPageTask(
    private val listener: PageRenderListener,
    private val renderer: PdfRenderer,
    private val pageIndex: Int,
    private val pageSize: Size,
    context: Context
) : AsyncTask<Void?, Void?, Bitmap?>() {
    init {
        // execute() uses AsyncTask's serial executor, so pages render one at a time, queued in the
        // same order as the renderer release in close.
        execute()
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        var bitmap: Bitmap? = null
        // The 35 ms pause comes before the isCached check, so a page that is no longer wanted by
        // then is skipped unopened.
        Thread.sleep(35L)
        if (listener.isCached(pageIndex)) {
            if (pageIndex < renderer.pageCount) {
                var page: PdfRenderer.Page? = null
                try {
                    page = renderer.openPage(pageIndex)
                    try {
                        bitmap = Bitmap.createBitmap(
                            pageSize.width, pageSize.height,
                            Bitmap.Config.ARGB_8888
                        )
                    } catch (ignored: Exception) {
                    }
                    if (bitmap != null) {
                        // The page is closed whether or not the render succeeds; on failure the
                        // result becomes null.
                        page.render(
                            bitmap, null, null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                    }
                } catch (e: Exception) {
                    bitmap = null
                    Log.i("AmbLogs", "renderPDFPage: " + e.message)
                } finally {
                    page?.close()
                }
            }
        } else {
            // If this render task is not required anymore, cancel it.
            cancel(true)
        }
        // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so the listener
        // hears nothing for a skipped page.
        return bitmap
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)
        // Runs on the main thread and passes null bitmaps through as well.
        listener.onPageRendered(bitmap, pageIndex)
    }
}
