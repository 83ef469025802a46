/*
 * Writes the foldersId of the entry at home.currentIndex in home.items through the folder DAO. It
 * goes onto every entry of Home.imageItems or, when that list is empty, onto the current folder
 * entity. It then trims home.items, sets currentFolderId and reloads the list via the view model.
 * The DAO calls run in the caller's context, while list edits and view changes run on
 * Dispatchers.Main. After the reload it either leaves selection mode, when items is empty or
 * currentIndex is 0, or makes the h view invisible.
 */
package app.home

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeItemSelectCoroutine(private val home: Home) {

    suspend fun invokeSuspend() {
        // An out-of-range currentIndex gives null, and the let below then does nothing.
        val item = if (home.currentIndex < home.items.size && home.currentIndex >= 0) {
            home.items.get(home.currentIndex)
        } else {
            null
        }
        item?.let {
            if (Home.imageItems.isNotEmpty()) {
                for (fileItem in Home.imageItems) {
                    // idParent is converted to Long for each DAO call, one update per image item.
                    home.getFolderDao().updatePdfFolderId(fileItem.idParent.toLong(), it.foldersId)
                }
            } else {
                home.getFolderEntity()?.let { entity ->
                    home.getFolderDao()
                        .updateFolderParentId(entity.id.toLong(), it.foldersId)
                }
            }
            withContext(Dispatchers.Main) {
                // Walk from the current index to the old end, removing each index that still has a later entry
                val size = home.items.size
                // The size is captured before any removals, but each removal shrinks the list.
                // Example: size 5, index 1 removes the entries at original indexes 1, 2, 3 by
                // removing at index 1 while a later entry remains.
                if (home.currentIndex < size) {
                    // i2 only counts passes up to the captured size. Every removal uses
                    // currentIndex, and the guard also skips a negative index.
                    var i2 = home.currentIndex
                    do {
                        i2++
                        if (home.currentIndex + 1 < home.items.size && home.currentIndex >= 0) {
                            home.items.removeAt(home.currentIndex)
                        }
                    } while (i2 < size)
                }
                // currentFolderId is set before loadList so the reload uses the target folder's
                // id.
                home.currentFolderId = it.foldersId
                home.getHomeViewModel().loadList(
                    home.currentFolderId,
                    home.selectionMode,
                    home.getFolderEntity(),
                    true,
                    false
                )
                // This block is already on Main, so the nested switch runs its body straight away
                // in sequence.
                withContext(Dispatchers.Main) {
                    // Leaving selection mode resets the folder entity, selection and search UI,
                    // and recycler selection. It also clears items and selectedPositions, so the
                    // next selection starts empty.
                    if (home.items.isEmpty() || home.currentIndex == 0) {
                        home.selectionMode = false
                        home.setFolderEntity(null)
                        home.updateSelectionUi(false)
                        home.updateSearchUi(false)
                        (home.getParentFragment() as? BaseFragment)?.getBinding()?.d?.visibility =
                            View.GONE
                        (home.getParentFragment() as? BaseFragment)?.getBinding()?.u?.visibility =
                            View.VISIBLE
                        home.homeRecycler?.enableSelectionMode(false)
                        home.items.clear()
                        home.selectedPositions.clear()
                        // This leaves only the inner block, so h keeps its visibility in this
                        // case.
                        return@withContext
                    }
                    (home.getParentFragment() as? BaseFragment)?.getBinding()?.h?.visibility =
                        View.INVISIBLE
                }
            }
        }
    }
}
