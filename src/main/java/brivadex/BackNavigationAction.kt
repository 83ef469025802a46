/*
 * Back action for the fragment: logs "next_merge_back" through its MainActivity, which the cast
 * requires, then calls popBackIfVisible.
 */
package brivadex

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment

class BackNavigationAction(
    private val fragment: BrivaDexFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as MainActivity).logEvent("next_merge_back")
        BrivaDexFragment.popBackIfVisible(fragment)
    }
}
