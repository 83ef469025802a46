/*
 * Asks the adapter's listener to remove the row at the position captured when this action was
 * built.
 */
package app.adapter.actions

import com.quaverel.imagetopdfconverter.adapter.FeedbackHorizontalAdapter

class FeedbackItemClick(
    private val adapter: FeedbackHorizontalAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {

        adapter.listener.onRemove(position)
    }

}
