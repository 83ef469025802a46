/*
 * Asked whether a page is still wanted, then given its bitmap.
 */
package app.pdf.api

import android.graphics.Bitmap

interface PageRenderListener {
    fun isCached(pageIndex: Int): Boolean

    fun onPageRendered(bitmap: Bitmap?, pageIndex: Int)
}
