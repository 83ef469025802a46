/*
 * Removes an entry from the merge list only while more than two remain, tells the listener with
 * the "remove" tag and redraws the whole list; otherwise it shows a snackbar instead.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class MergeDeleteAction(
    private val adapter: MergeRecyclerViewAdapter,
    private val position: Int,
    private val holder: MergeRecyclerViewAdapter.MyViewHolder
) :  () -> Unit {
    override fun invoke() {
        // Keeps at least two items: with 3 items a delete leaves 2, but with 2 items it is
        // refused.
        if (adapter.items.size > 2) {
            adapter.items.removeAt(position)
            // The listener runs after removeAt, so items is already shorter when it is notified.
            adapter.listener.onItemRenamed(position,"remove")
            adapter.notifyDataSetChanged()
        } else {
            ImageToPdfFunctions.showSnackbar(
                holder.deleteButton.rootView, adapter.activity.getString(R.string.neededmintwo), true
            )
        }
    }
}
