package com.quaverel.imagetopdfconverter.pdfviewer.view.adapter

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import app.pdf.api.PdfPageSource

/**
 * Abstract implementation of [RecyclerView.Adapter]
 *
 * See [DefaultPdfPageAdapter] for a [RecyclerView.Adapter] implementation of a PDF page
 */
abstract class PdfPageAdapter<T : PdfPageViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Item count is always the page count, so notifyDataSetChanged is needed after changing it.
     */
    var pageCount: Int = 0
    var pageSize: Size? = null
    /**
     * Stays null until setup assigns it; holders created before then get a null renderer.
     */
    var pageSource: PdfPageSource? = null

    final override fun getItemCount(): Int = pageCount
}
