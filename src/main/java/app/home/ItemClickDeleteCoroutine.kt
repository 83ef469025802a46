/*
 * Deletes the item at position through home.deleteItems on the caller's dispatcher. It then
 * switches to Main to dismiss the progress dialog, because dialog calls need the main thread.
 */
package app.home

import android.util.Log
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemClickDeleteCoroutine(
    private val home : Home,
    private val position: Int,
    private val dialog: DialogeModel,
) {
    suspend fun invoke() {
        Log.i("AmbLogs", "itemClickForHome:  delete from home  ")
        home.deleteItems(position, dialog)
        withContext(Dispatchers.Main) {
            dialog.dialog?.dismiss()
        }
    }
}
