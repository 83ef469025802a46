/*
 * Function object that only calls resetOptions on the given fragment.
 */
package la

import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment

class RefreshAction(private val fragment: SortingFragment) : () -> Unit {
    override fun invoke() {

        fragment.resetOptions()
    }
}
