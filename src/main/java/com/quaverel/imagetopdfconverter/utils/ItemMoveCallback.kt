/*
 * Reorders a RecyclerView by drag only, with swiping off and its no-op callback empty. Each move
 * is passed on as adapter positions, and the adapter is told when a drag starts and when the
 * dragged view is settled.
 */
package com.quaverel.imagetopdfconverter.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-only ItemTouchHelper callback: drags start from the adapter (long press), never on their own,
 * and every move and drag state change goes to the adapter.
 */
class ItemMoveCallback(private val adapter: DragStateListener) : ItemTouchHelper.Callback() {

    interface DragStateListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onItemSelected()
        fun onItemClear()
    }

    /**
     * With this off, a drag starts only through ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // All four directions, so rows can move in a grid too; swipe flags are 0.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move was applied.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Since swiping is off, a non-idle state here is a drag beginning.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called after the base class restores the dragged view.
        adapter.onItemClear()
    }
}
