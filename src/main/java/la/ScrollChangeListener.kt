package la

import android.view.View
import app.model.WholeProjectModel
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment

/**
 * Scroll listener of the sorting list: scrolling closes the open add-image options.
 */
class ScrollChangeListener(
    private val fragment: SortingFragment,
    private val imgList: List<WholeProjectModel>
) : View.OnScrollChangeListener {
    /**
     * Fires on every scroll step, so the options close at the first movement.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.resetOptions()
    }
}
