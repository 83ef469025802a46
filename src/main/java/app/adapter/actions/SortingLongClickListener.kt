package app.adapter.actions

import android.view.View
import com.quaverel.imagetopdfconverter.adapter.SortingRecyclerViewAdapter

class SortingLongClickListener(
    private val adapter: SortingRecyclerViewAdapter,
    private val holder: SortingRecyclerViewAdapter.MyViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Sorting is turned off while this drag runs.
        adapter.isSortingEnabled = false
        holder.dragHandle.visibility = View.VISIBLE
        adapter.dragStarter.startDrag(holder)
        // Returning true consumes the long press so no click follows.
        return true
    }
}
