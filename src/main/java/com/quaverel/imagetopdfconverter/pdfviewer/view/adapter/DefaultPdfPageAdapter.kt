/*
 * Builds one view holder per PDF page from the pdf_page layout and binds each to its position: the
 * loader is shown and the holder's source is asked to render that page. It also gives the fast
 * scroller its popup text, the page number counted from 1.
 */
package com.quaverel.imagetopdfconverter.pdfviewer.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pdfpage.adapter.AdapterEventInvoker
import app.ui.DebouncedClickListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import me.zhanghai.android.fastscroll.PopupTextProvider

/**
 * Default implementation of [PdfPageAdapter]
 */
open class DefaultPdfPageAdapter(val context: Context, var listener: PageTapListener?) :
    PdfPageAdapter<DefaultPdfPageViewHolder>(), PopupTextProvider {

    /**
     * Each holder keeps the source and size current at its creation, so these must be set before
     * the first layout.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultPdfPageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pdf_page, parent, false)
        return DefaultPdfPageViewHolder(view, pageSource, pageSize)
    }

    /**
     * Taps on the page are debounced at 500 ms and passed on through AdapterEventInvoker; no
     * render is requested when the holder has no source.
     */
    final override fun onBindViewHolder(holder: DefaultPdfPageViewHolder, position: Int) {
        holder.currentPage = position
        holder.progressBar.visibility = View.VISIBLE
        holder.renderer?.loadPage(holder, holder.currentPage)

        holder.photoView.setOnClickListener(DebouncedClickListener(500L, AdapterEventInvoker(this)))


    }

    /**
     * Position 0 shows as "1".
     */
    final override fun getPopupText(view: View, position: Int): String = "${position + 1}"

    /**
     * Interface to listen for taps on a page.
     */
    interface PageTapListener {
        /**
         * Invoked when a page is tapped
         */
        fun onPageTapped()
    }
}
