/*
 * Callback for a confirmation dialog's answer. Only the exact string "yes" starts a delete; null
 * or any other answer does nothing. On "yes" it shows a progress dialog on the calling thread,
 * then runs the delete for position in an IO coroutine.
 */
package app.home

import android.util.Log
import android.view.View
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDeleteAction(
    private val home : Home,
    private val position: Int,
) : (String?) -> Unit {
     override fun invoke(answer: String?) {
        if (answer == "yes") {
            Log.i("AmbLogs", "itemClickForHome:  1229")
            val progressDialog: DialogeModel =
                ImageToPdfFunctions.createProgressDialog(home.requireContext(), View.GONE)
            progressDialog.dialog?.show()
            // The dialog is shown before the launch, so the delete coroutine always has a live
            // dialog to dismiss.
            CoroutineScope(Dispatchers.IO).launch {
                ItemClickDeleteCoroutine(home, position, progressDialog).invoke()
            }
        }
    }
}
