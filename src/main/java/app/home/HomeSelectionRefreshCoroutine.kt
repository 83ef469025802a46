/*
 * Rebuilds the shared Home.selectedImages list from home.selectedPositions. For each selected
 * allItems entry it copies five fields into a new ImageItem. Then, on the main thread, it clears
 * navigation state and navigates onward with the current folder id in a Bundle.
 */
package app.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.database.ImageItem
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeSelectionRefreshCoroutine(private val home: Home
) {

    suspend fun invokeSuspend() {
        // Clearing first means the shared list holds only this selection, with nothing left from
        // an earlier run.
        Home.selectedImages.clear()
        for (i in home.selectedPositions) {
            // Each position is converted with toInt and skipped when it falls outside allItems, so
            // stale positions add nothing.
            if (i.toInt() < home.allItems.size && i.toInt() >= 0) {
                home.allItems.get(i.toInt()).let { fileItem ->
                    Home.selectedImages.add(
                        ImageItem(
                            fileItem.idParent,
                            fileItem.folderId,
                            fileItem.pdfPath,
                            fileItem.firstImagePath,
                            fileItem.encryption
                        )
                    )
                }
            }
        }
        // Navigation and fragment fields are changed on the main thread after the list is built.
        withContext(Dispatchers.Main) {
            home.addOneTime = false
            home.clearNavigationState()
            val bundle = Bundle().apply {
                // The folder id is put in under the key "currentFolder".
                putInt("currentFolder", home.currentFolderId)
            }
            home.findNavController()
                .navigate(R.id.action_baseFragment_to_brivaDexFragment, bundle)
        }
    }
}
