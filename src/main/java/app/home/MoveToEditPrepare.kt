/*
 * Runs on IO and calls addDataToImagesList with folderDao and the selected folder's idParent. It
 * then switches to the main thread for MoveToEditNavigate, which touches views and navigation.
 */
package app.home

import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveToEditPrepare(private val home: Home, private val dialogModel: DialogeModel) {
    suspend fun run() {
        ImageToPdfFunctions.addDataToImagesList(home.folderDao, home.folders[home.selectedIndex].idParent)
        withContext(Dispatchers.Main) {
            MoveToEditNavigate(home, dialogModel).run()
        }
    }
}
