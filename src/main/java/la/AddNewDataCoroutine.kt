/*
 * Appends each image in AppState.images to imageList as a WholeProjectModel. It also adds matching
 * entries to selectedImages (an UndoModel holding an equal model) and selectedIds (an empty
 * UndoModel), so the three lists grow together. The adapter refresh runs on the Main dispatcher,
 * where views must be updated.
 */
package la

import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment
import app.settings.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.UndoModel
import app.model.WholeProjectModel

suspend fun SortingFragment.addNewData() {

    val images = AppState.images
    for (img in images) {
        val path = img.absolutePath
        imageList.add(
            WholeProjectModel(
            path,
            "",
            "",
            360,
            1f,
            1f,
            0
        )
        )
        selectedImages.add(UndoModel(arrayListOf(
            WholeProjectModel(
                path,
                "",
                "",
                360,
                1f,
                1f,
                0
            )
        )))
        selectedIds.add(UndoModel(arrayListOf()))
    }

    withContext(Dispatchers.Main) {
        sortingAdapter.notifyDataSetChanged()
    }
}
