package app.editing.actions

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment

/**
 * Shifts each page of the editing pager left by offsetPx times its offset from the current page,
 * so the neighbouring pages overlap by that margin.
 */
class PageTransformer(private val offsetPx: Int, val fragment: EditingFragment) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With offsetPx 40, position 1 gives -40 px and position -1 gives 40 px. The current page,
        // at 0, stays put.
        page.translationX = -offsetPx * position
    }
}
