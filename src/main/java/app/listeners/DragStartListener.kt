package app.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the host of a reorderable list to start dragging a row through its ItemTouchHelper.
 */
interface DragStartListener {
    /**
     * The holder is nullable, so implementations must accept null.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
