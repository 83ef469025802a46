/*
 * Takes a chosen sort key and starts a re-sort only when it differs from the stored key. It sets
 * AppState.sortPending and shows a progress dialog, which homeSortCoroutine dismisses after
 * sorting on IO.
 */
package app.home

import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import app.settings.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SortSelectionHandler(
    val home: Home
) : (String?) -> Unit {

    override fun invoke(sortPrefName: String?) {
        sortPrefName?.let { prefName ->
            val context = home.requireContext()
            // With no stored key, the current value defaults to "fd", so choosing "fd" first does
            // nothing; a null choice is also ignored.
            val current = context.getSharedPreferences("Wps", 0)
                .getString("sorting", "fd")

            if (prefName != current) {
                AppState.sortPending = true
                val progressHolder = ImageToPdfFunctions.createProgressDialog(home.requireContext(), View.GONE)
                progressHolder.dialog?.show()

                CoroutineScope(Dispatchers.IO).launch {
                    homeSortCoroutine(home, prefName, progressHolder)
                }
            }
        }
    }
}
