package com.quaverel.imagetopdfconverter.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.home.ConfirmDeleteAction
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.database.FolderPdfDao
import app.database.ImageItem
import app.home.HomeGalleryObserver
import app.model.GrandModel
import app.pdf.coroutines.SplitViewModel
import com.quaverel.imagetopdfconverter.adapter.HomeRecycler
import com.quaverel.imagetopdfconverter.databinding.FragmentHomeBinding
import com.quaverel.imagetopdfconverter.viewModel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Home tab: the app's folders and drafts, read from Room through HomeViewModel. currentFolderId
 * 0 is the root folder; opening a folder moves into it and back returns to its parent.
 */
@AndroidEntryPoint
class Home : Hilt_Home(), HomeRecycler.HomeActionListener, HomeRecycler.MenuListener {

    companion object {
        // Set by BaseFragment, told when the search bar should hide (true) or show (false).
        var callback: HomeCallback? = null
        // Raised while BaseFragment clears the search box from code.
        @JvmField var isBusy = false
        // Set while the list is being rebuilt; long presses wait for it.
        @JvmField var isRefreshing = false
        @JvmField var reloadPending = false
        private var current: Home? = null
        // The files picked for a merge (from this tab, AllPdf or the viewer), read by the merge screen.
        @JvmField val selectedImages = ArrayList<ImageItem>()
        val mergeItems get() = selectedImages
        val mergeList get() = selectedImages
        // The split a worker runs for this tab; StopSplit cancels it.
        @JvmField var splitHandler: SplitViewModel? = SplitViewModel()
        val homeSplit get() = splitHandler
    }

    interface HomeCallback {
        fun onSearchToggled(show: Boolean)
    }

    // Set by the fragment component on attach (FragmentBinder).
    lateinit var binding: FragmentHomeBinding
    lateinit var folderDao: FolderPdfDao

    val homeViewModel: HomeViewModel by activityViewModels()

    @JvmField val pdfList = ArrayList<GrandModel>()
    @JvmField var homeAdapter: HomeRecycler? = null
    val selectedList = ArrayList<Int>()
    var isSelectionMode = false
    var isInsideFolder = false
    var currentFolderId = 0
    // Parents of the folders opened so far, so back returns one level at a time.
    private val folderStack = ArrayList<Int>()

    @JvmField var isScrollLocked = false
    var searchBarShown = true
    var searchActive = false
    var lastScrollDy = 0
    var scrollThreshold = 10

    fun getCurrent(): Home? = current

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        current = this
        homeViewModel.folderLiveData.observe(viewLifecycleOwner, HomeGalleryObserver(this))
        homeViewModel.loadList(currentFolderId, false, null, false, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        current = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (current === this) current = null
        homeAdapter = null
    }

    fun showEmptyView(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.emptyIcon.visibility = visibility
        binding.emptyHeading.visibility = visibility
        binding.emptySubTxt.visibility = visibility
    }

    /** Opens the folder at position: its subfolders and drafts replace the list. */
    fun openFolder(position: Int) {
        if (position < 0 || position >= pdfList.size) return
        folderStack.add(currentFolderId)
        currentFolderId = pdfList[position].foldersId
        isInsideFolder = true
        homeViewModel.loadList(currentFolderId, false, null, false, false)
    }

    /** Leaves selection mode or the open folder; false when there was nothing to leave. */
    fun handleBack(): Boolean {
        if (isSelectionMode) {
            isSelectionMode = false
            selectedList.clear()
            homeAdapter?.enableSelectionMode(false)
            return true
        }
        if (folderStack.isNotEmpty()) {
            currentFolderId = folderStack.removeAt(folderStack.size - 1)
            isInsideFolder = folderStack.isNotEmpty()
            homeViewModel.loadList(currentFolderId, false, null, false, false)
            return true
        }
        return false
    }

    override fun onItemOpened(position: Int) {
        if (position < 0 || position >= pdfList.size) return
        if (pdfList[position].pdfPath.isEmpty()) openFolder(position)
    }

    // Rename and the row menus are joined to app/home by issue 10.
    override fun onItemRenamed(position: Int, newName: String) {}

    // The row's delete button asks first; ConfirmDeleteAction deletes through deleteItems.
    override fun onItemDeleted(position: Int) {
        ImageToPdfFunctions.deleteDialog(requireContext(), false, false, ConfirmDeleteAction(this, position)).show()
    }

    /** Deletes the row at position from Room (a draft with its PDF file, or a folder) and reloads the list. */
    suspend fun deleteItems(position: Int, dialog: DialogeModel) {
        if (position < 0 || position >= pdfList.size) return
        val item = pdfList[position]
        if (item.pdfPath.isEmpty()) {
            folderDao.deleteFolder(item.foldersId)
        } else {
            File(item.pdfPath).delete()
            folderDao.deletePdfParentById(item.idParent)
        }
        withContext(Dispatchers.Main) {
            homeViewModel.loadList(currentFolderId, false, null, item.pdfPath.isNotEmpty(), item.pdfPath.isEmpty())
        }
    }

    override fun onItemLongPressed(position: Int) {
        isSelectionMode = true
        if (!selectedList.contains(position)) selectedList.add(position)
    }

    override fun onItemCompared(firstPosition: Int, secondPosition: String): Int {
        if (secondPosition == "add") {
            if (!selectedList.contains(firstPosition)) selectedList.add(firstPosition)
        } else {
            selectedList.remove(firstPosition)
        }
        return selectedList.size
    }

    override fun onOptionClick(view: View?, position: Int) {}

    override fun onMenuClick(view: View?, position: Int) {}
}
