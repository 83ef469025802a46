package createpdf.ui

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

/**
 * Scroll listener of the options row: scrolling closes the open add-image panel.
 */
class ScrollChangeListener(private val fragment: CreatePdfFragment) : View.OnScrollChangeListener {
    /**
     * Fires on every scroll step, in either direction.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.resetSortingView()
    }
}
