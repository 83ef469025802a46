package app.pdfpage.adapter

import android.graphics.Bitmap
import android.view.View
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageViewHolder
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.PdfPageViewHolder

/**
 * Runs on the UI thread: shows a rendered page in its holder, unless the holder was recycled to
 * another page meanwhile.
 */
class PageRenderTask(
    val holder: PdfPageViewHolder,
    val bitmap: Bitmap,
    val page: Int
) : Runnable {
    override fun run() {
        // Holders are recycled while rendering runs. If the page number no longer matches, the
        // bitmap belongs to another page and is dropped.
        if (holder.currentPage == page && holder is DefaultPdfPageViewHolder) {
            holder.photoView.setImageBitmap(bitmap)
            // The spinner is hidden only when the bitmap was actually shown.
            holder.progressBar.visibility = View.GONE
        }
    }
}
