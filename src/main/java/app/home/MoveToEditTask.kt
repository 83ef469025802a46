/*
 * Loads the images of the selected PDF into the shared images list, then, on the main thread,
 * closes the popup and dialog and opens the editing screen. The editing screen receives isEdit,
 * parentId and currentFolder in a Bundle.
 */
package app.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* Loads images of the selected PDF into the editing flow and navigates to the
* editing screen.
*/
internal suspend fun Home.moveToEditTask(dialogModel: DialogeModel) {
    ImageToPdfFunctions.addDataToImagesList(folderPdfDao, folders[selectedPosition].idParent)
    withContext(Dispatchers.Main) {
        popupWindow.dismiss()
        dialogModel.dialog?.dismiss()
        // Navigation happens only while baseFragment is the current destination, so a call made
        // after leaving it does nothing.
        if (findNavController().currentDestination?.id == R.id.baseFragment) {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", true)
            // The same idParent used to load images above is passed as parentId.
            val selectedPdfId = folders[selectedPosition].idParent
            bundle.putInt("parentId", selectedPdfId)
            bundle.putInt("currentFolder", currentFolderId)
            findNavController().navigate(R.id.action_baseFragment_to_editingFragment, bundle)
        }
    }
}
