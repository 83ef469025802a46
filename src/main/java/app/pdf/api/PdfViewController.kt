/*
 * Sets up a PDF view: opening a file, which may throw IOException, tap and page-change listeners,
 * a zoom limit, zoom on or off, and rendering quality.
 */
package app.pdf.api

import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageAdapter
import java.io.File
import java.io.IOException

interface PdfViewController {
    fun setListener(pageTapListener: DefaultPdfPageAdapter.PageTapListener?)

    @Throws(IOException::class)
    fun setup(file: File)

    fun setMaxZoom(maxZoom: Float)

    fun setOnPageChangedListener(onScrollListener: OnScrollListener?)

    fun setQuality(quality: Int)

    fun setZoomEnabled(isZoomEnabled: Boolean)
}
