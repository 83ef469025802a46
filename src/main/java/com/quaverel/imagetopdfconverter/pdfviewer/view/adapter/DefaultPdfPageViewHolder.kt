/*
 * Page holder that looks up its zoomable PhotoView and loading ProgressBar once, so the adapter
 * can reuse them on every bind.
 */
package com.quaverel.imagetopdfconverter.pdfviewer.view.adapter

import android.util.Size
import android.view.View
import android.widget.ProgressBar
import app.pdf.api.PdfPageSource
import com.quaverel.imagetopdfconverter.customView.PhotoView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * [RecyclerView.ViewHolder] implementation for an individual PDF page.
 */
class DefaultPdfPageViewHolder(view: View, pageSource: PdfPageSource?, pageSize: Size?) :
    PdfPageViewHolder(view, pageSource) {

    val photoView: PhotoView = itemView.findViewById(R.id.imageZoom)
    val progressBar: ProgressBar = itemView.findViewById(R.id.loader)


}
