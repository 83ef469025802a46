/*
 * Supplies a PDF's page count, its page size for a screen width, rendered pages and cache storage.
 */
package app.pdf.api

import android.graphics.Bitmap
import android.util.Size

interface PdfPageSource {
    fun getPageCount(): Int

    fun getPageSize(screenWidth: Int): Size

    fun loadPage(pageRenderListener: PageRenderListener, pageIndex: Int)

    fun cachePage(pageIndex: Int, bitmap: Bitmap)
}
