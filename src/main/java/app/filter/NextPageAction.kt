package app.filter

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NextPageAction(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        // The action only runs while isTapAllowed is true and clears it at once, so a repeated
        // tap does nothing until the flag is set true again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("filter_rightmove")
            // The current page's choice is stored before position moves, otherwise it would be
            // written to the next page.
            fragment.storeSelectedFilter()
            // On the last page nothing advances, so position stays within editedFilters.
            if (fragment.position + 1 < fragment.editedFilters.size) {
                fragment.position++
                if (fragment.position in fragment.editedFilters.indices) {
                    fragment.selectedFilter =
                        fragment.editedFilters[fragment.position]!!.filterPosition
                    // rangeEnd only grows, keeping the furthest page reached.
                    if (fragment.position > fragment.rangeEnd) {
                        fragment.rangeEnd = fragment.position
                    }
                    // Started in a new IO scope not tied to the fragment's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch { app.filter.FilterSelectionCoroutine() }
                }
            }
        }
    }
}
