package app.editing.actions

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

/**
 * Scroll listener of the bottom tool list: shows the scroll arrows for the ends not reached yet.
 */
class ScrollChangeListener(private val fragment: EditingFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The arrows depend only on the scroll position, so every scroll step rechecks both ends.
        fragment.updateScrollArrows()
    }
}
