/*
 * Told the current page index and the total page count.
 */
package app.pdf.api

interface OnScrollListener {
    fun onScroll(pageIndex: Int, pageCount: Int)
}
