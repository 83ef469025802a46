package createpdf.ui

import android.view.View
import app.model.WholeProjectModel
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

/**
 * Scroll listener of the page list: scrolling closes the open add-image panel.
 */
class RecyclerScrollListener(
    private val fragment: CreatePdfFragment,
    private val images: List<WholeProjectModel>
) : View.OnScrollChangeListener {
    /**
     * Fires on every scroll step, so the panel closes at the first movement.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.resetSortingView()
    }
}
