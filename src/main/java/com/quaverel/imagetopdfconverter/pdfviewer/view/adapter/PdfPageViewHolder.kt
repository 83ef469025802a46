/*
 * Base holder that tracks which page it currently shows and receives that page's render callbacks.
 * A rendered bitmap is kept only if it matches currentPage; it is then cached in the source and
 * passed to the UI thread through PageRenderTask.
 */
package com.quaverel.imagetopdfconverter.pdfviewer.view.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.pdf.api.PageRenderListener
import app.pdf.api.PdfPageSource
import app.pdfpage.adapter.PageRenderTask

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
abstract class PdfPageViewHolder(view: View, pageSource: PdfPageSource?) :
    RecyclerView.ViewHolder(view), PageRenderListener {

    val activity: Activity
    val renderer: PdfPageSource?
    var currentPage: Int
    var pageView: View

    /**
     * Example: a holder rebound from page 3 to page 7 drops a late page 3 bitmap, so a recycled
     * view never shows the wrong page.
     */
    final override fun onPageRendered(image: Bitmap?, page: Int) {
        if (currentPage == page && image != null) {
            renderer?.cachePage(page, image)
            activity.runOnUiThread(PageRenderTask(this, image, page))
        }
    }

    /**
     * True only for the page this holder currently shows.
     */
    final override fun isCached(page: Int): Boolean = currentPage == page

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        this.pageView = view
        // Starts at 1 until onBindViewHolder sets it to the adapter position.
        this.currentPage = 1
        // The cast requires the item view's context to be an Activity.
        this.activity = itemView.context as Activity
        this.renderer = pageSource
    }
}
