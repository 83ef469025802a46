/*
 * Deletes the selected items after a confirmation, but only when the answer is "yes" and at least
 * one position is selected. It shows a progress dialog, then passes the fragment and that dialog
 * to deleteSelectedCoroutine, which dismisses it when done.
 */
package app.home

import android.util.Log
import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteConfirmHandler(
    val home: Home
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        if (result == "yes") {
            Log.i("AmbLogs", "homeSort: 923 ")
            if (home.selectedPositions.isNotEmpty()) {
                val deleteProgress = ImageToPdfFunctions.createProgressDialog(
                    home.requireContext(),
                    View.GONE
                )
                deleteProgress.dialog?.show()

                // The deletion runs off the main thread; deleteSelectedCoroutine switches to Main
                // itself for every view update.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteSelectedCoroutine(home, deleteProgress)
                }
            }
        }
    }
}
