/*
 * Done-button handler for FilterFragment: it stores the current page's filter, deletes the filter
 * directory if present, shows a progress dialog and starts SaveFiltersCoroutine on an IO
 * coroutine.
 */
package app.filter

import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoneClickAction2(private val fragment: FilterFragment) : () -> Unit {
    override fun invoke() {
        // Clearing the shared flag at once turns a repeated tap into a no-op until it is set true
        // again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("filter_donebtn")
            // With no pages there is nothing to save, so the tap only logs.
            if (fragment.editedFilters.isNotEmpty()) {
                fragment.storeSelectedFilter()
                val cachefolder = ImageToPdfFunctions.getFilterDir(fragment.requireContext())
                if (cachefolder.exists()) cachefolder.delete()
                val dialog =
                    ImageToPdfFunctions.createProgressDialog(fragment.requireContext(), View.GONE)
                dialog.dialog?.show()
                CoroutineScope(Dispatchers.IO).launch { app.filter.SaveFiltersCoroutine(dialog) }
            }
        }
    }
}
