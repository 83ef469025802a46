/*
 * Keeps home.searchBarShown in step with each toggle sent to Home.callback, so each hide or show
 * is sent only once per change of state.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.recyclerview.widget.RecyclerView

// Tells the search toggle listener to hide or show the search bar as the gallery scrolls.
internal class GalleryScrollListener(private val home: Home) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (recyclerView.canScrollVertically(1) && newState != 0) {
            if (!recyclerView.canScrollVertically(1)
                && home.searchBarShown && !home.searchActive
            ) {
                Home.callback?.onSearchToggled(true)
                home.searchBarShown = false
            } else if (!recyclerView.canScrollVertically(-1)
                && !home.searchBarShown
            ) {
                // Reached during a drag or fling at the very top of a list that can still scroll
                // down while the bar is hidden, so the bar is shown again.
                Home.callback?.onSearchToggled(false)
                home.searchBarShown = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The latest step is stored on home before the threshold test, whatever its size.
        home.lastScrollDy = dy
        val threshold = home.scrollThreshold
        // Passing true hides the bar. With a threshold of 20, a dy of 25 hides it, a dy of 15
        // leaves it as it is, and only a dy below -20 shows it again.
        if (dy > threshold && home.searchBarShown) {
            Home.callback?.onSearchToggled(true)
            home.searchBarShown = false
        } else if (dy < -threshold && !home.searchBarShown) {
            Home.callback?.onSearchToggled(false)
            home.searchBarShown = true
        }
    }
}
