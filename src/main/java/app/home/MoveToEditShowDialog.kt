/*
 * Shows a progress dialog, created with View.GONE passed to createProgressDialog, then starts
 * MoveToEditPrepare on an IO coroutine. The same DialogeModel is carried along so that
 * MoveToEditNavigate can dismiss it.
 */
package app.home

import android.view.View
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoveToEditShowDialog(private val home: Home) {
    fun run() {
        val dialog =
            ImageToPdfFunctions.createProgressDialog(home.requireContext(), View.GONE)
        dialog.dialog?.show()
        CoroutineScope(Dispatchers.IO).launch {
            MoveToEditPrepare(home, dialog).run()
        }
    }
}
