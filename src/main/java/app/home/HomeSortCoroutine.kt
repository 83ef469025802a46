/*
 * Applies a new sort key. It stores the key under "sorting" in the "Wps" preferences, sorts
 * through sortHelper and the view model, and refills folderList in place from
 * sortHelper.sortedItems. It then submits the list to the recycler on Main. When folderList is
 * empty, it only dismisses the progress dialog.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import app.model.DialogeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun homeSortCoroutine(
    home: Home,
    sortPrefName: String,
    progress: DialogeModel
) {
    if (home.folderList.isNotEmpty()) {
        Home.sortChanged = true
        val prefs = home.requireContext().getSharedPreferences("Wps", 0)
        val edit = prefs.edit()
        edit.putString("sorting", sortPrefName)
        edit.apply()
        home.sortHelper.sortBy(sortPrefName)
        val allPdfVM: AllPdfViewModel = home.allPdfViewModel
        allPdfVM.applySort(sortPrefName)
        home.folderList.clear()
        home.folderList.addAll(home.sortHelper.sortedItems)
        withContext(Dispatchers.Main) {
            home.recycler?.submitList(home.folderList)
            progress.dialog?.dismiss()
        }
    } else {
        withContext(Dispatchers.Main) {
            progress.dialog?.dismiss()
        }
    }
}
