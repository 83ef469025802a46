/*
 * Deletes the selected PDFs. It merges the all-PDF screen's selection into the view model and
 * deletes those positions. Then, on the main thread, it removes each in-range row from the
 * recycler, hides the multi-select views, clears the selection and dismisses the progress dialog.
 */
package fragmentactions

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun allPdfSort(
    fragment: BaseFragment,
    delDialogModel: DialogeModel
) {
    val allPdfInstance = AllPdf().getInstance()

    allPdfInstance?.let {
        fragment.getAllPdfViewModel().selectedPositions.addAll(it.selectedItems ?: ArrayList())
    }
    // This copy is taken before deleteSelected runs, so the loop below indexes the contents as
    // they were before deletion.
    val allPdfModels = ArrayList(fragment.getAllPdfViewModel().allPdfList)
    fragment.getAllPdfViewModel().deleteSelected(fragment.getAllPdfViewModel().selectedPositions)

    for (index in fragment.getAllPdfViewModel().selectedPositions) {
        // Positions outside the copy are skipped; for example, index 5 in a 3-item list.
        if (index < allPdfModels.size && index >= 0) {
            withContext(Dispatchers.Main) {
                AllPdf().getInstance()?.allPdfRecycler?.removeItem(allPdfModels[index], index)
                AllPdf().getInstance()?.allPdfRecycler?.clearSelection()
            }
        }
    }

    withContext(Dispatchers.Main) {
        BaseFragment.hideMultiSelectViews(fragment)
        AllPdf().getInstance()?.selectedItems?.clear()
        delDialogModel.dialog?.dismiss()
    }
}
