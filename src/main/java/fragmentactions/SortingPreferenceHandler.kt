/*
 * When a sort choice arrives and differs from the stored "sorting" preference (default "fd"),
 * flags the change in AppState and asks the fragment to re-sort. A null or unchanged choice does
 * nothing.
 */
package fragmentactions

import android.content.Context
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import kotlin.jvm.internal.Lambda
import app.settings.AppState

class SortingPreferenceHandler(
    val fragment: BaseFragment
) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(selectedSort: String?) {
        selectedSort?.let {
            val prefs = fragment.requireContext()
                .getSharedPreferences("Wps", Context.MODE_PRIVATE)
            val currentSort = prefs.getString("sorting", "fd")
            // Re-sort only when the chosen order differs from the stored one.
            if (it != currentSort) {
                AppState.sortingChanged = true
                fragment.onAllPdfSortClick(it)
            }
        }
    }
}
