/*
 * Starts dragging a sorting row on a long press, showing its border and handing the holder to the
 * adapter's drag listener.
 */
package app.adapter.actions

import android.view.View
import com.quaverel.imagetopdfconverter.adapter.SortingRecyclerViewAdapter

class SortingLongClickListener(
    private val adapter: SortingRecyclerViewAdapter,
    private val holder: SortingRecyclerViewAdapter.MyViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // The dragged row shows its border.
        adapter.hideBorder = false
        holder.borderImage.visibility = View.VISIBLE
        adapter.mStartDragListener.onStartDrag(holder)
        // Returning true consumes the long press, so no click fires after it.
        return true
    }
}
