/*
 * Sends a tap on a row's menu view to menuListener. Rows whose pdfPath is empty go to
 * onOptionClick and all others go to onMenuClick.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler

class PageItemClickAction(
    private val position: Int,
    private val recycler: HomeRecycler,
    private val holder: HomeRecycler.ViewHolder
) : () -> Unit {

    override fun invoke() {
        // Out-of-range positions return early, which keeps the folders index below valid.
        if (position >= recycler.folders.size || position < 0) return

        if (recycler.folders[position].pdfPath.isEmpty()) {
            recycler.menuListener.onOptionClick(holder.menuClick, position)
        } else {
            recycler.menuListener.onMenuClick(holder.menuClick, position)
        }
    }
}
