/*
 * Appends a WholeProjectModel for each file in AppState.images to the fragment's imageList, then
 * tells the sorting adapter on the main thread that its data changed.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.WholeProjectModel
import app.settings.AppState

suspend fun addNewDataCoroutine(fragment: CreatePdfFragment){
    AppState.images.forEach { image ->

        fragment.imageList.add(
            WholeProjectModel(
                image.absolutePath, "", "", 360, 1.0f, 1.0f, 0,
            )
        )
        val selectedImagesCropAdapterhelp = ArrayList<WholeProjectModel>()
        selectedImagesCropAdapterhelp.add(
            WholeProjectModel(
                image.absolutePath, "", "", 360, 1.0f, 1.0f, 0,
            ),
        )
    }
    // Adapter notifications touch views, so they are switched to Dispatchers.Main whatever
    // dispatcher called this.
    withContext(Dispatchers.Main){
        if (fragment.adapterSelectImageSorting != null ){
            fragment.adapterSelectImageSorting!!.notifyDataSetChanged()
        }


    }
}
