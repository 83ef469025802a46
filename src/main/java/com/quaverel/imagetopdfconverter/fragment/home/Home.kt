/*
 * Fragment for the app's own folders and drafts. HomeViewModel loads the rows of currentFolderId,
 * HomeGalleryObserver observes them, and HomeRecycler shows pdfList. Opening a folder pushes the
 * current id onto folderStack and the folder onto openedFolders, and handleBack pops both, so the
 * two stacks change together. Selection keeps row positions in selectedList, and
 * refreshSelectionUi mirrors its size on BaseFragment's bar. Many properties are aliases of a few
 * fields, so a write through one name is seen through all of them.
 */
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
import android.os.Bundle as NavArgs
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapter.actions.NightMenuAdapter
import app.database.FolderEntity
import app.home.DecryptPasswordCallback
import app.home.DraftMenuClickListener
import app.home.FoldersDeleteCoroutine
import app.home.HomeItemSelectCoroutine
import app.home.HomeMenuListener
import app.home.OpenFolderCallback
import app.home.PasswordResultHandler
import app.home.PopupMenuListener
import app.home.ShowNewFolderDialog
import app.home.moveToTask
import app.model.ListPopUpMenu
import com.quaverel.imagetopdfconverter.constants.encryptPdf
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.utils.click
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.launch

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
        /**
         * Set in onCreateView and onResume, and cleared in onDestroyView only while it still
         * points at that instance.
         */
        private var current: Home? = null
        // The files picked for a merge (from this tab, AllPdf or the viewer), read by the merge screen.
        @JvmField val selectedImages = ArrayList<ImageItem>()
        val mergeItems get() = selectedImages
        val mergeList get() = selectedImages
        // The split a worker runs for this tab; StopSplit cancels it.
        @JvmField var splitHandler: SplitViewModel? = SplitViewModel()
        val homeSplit get() = splitHandler
        val taskInfo get() = splitHandler

        /** Reads the draft's page count and asks which pages to split; a one-page or damaged PDF is refused with its message. */
        fun openSplitResult(home: Home, path: String, position: Int) {
            // The file is opened only to count its pages, and the reader is closed at once; any
            // exception while reading turns the count into -1.
            val pages = try { com.itextpdf.text.pdf.PdfReader(path).let { val n = it.numberOfPages; it.close(); n } } catch (e: Exception) { -1 }
            // Example: 1 page shows the one-page message, -1 shows the damaged-file message, and 5
            // opens the split dialog with 5 pages.
            if (pages == 1 || pages == -1) ImageToPdfFunctions.showSnackbar(home.binding.root, home.getString(if (pages == 1) R.string.pdfconsisof else R.string.pdffilecroupt), true)
            else ImageToPdfFunctions.splitDialog(home.requireContext(), path, pages, app.home.SplitNameCallback(home, path, position)).show()
        }
        // Set while a folder is being opened from a tap.
        @JvmField var folderNavigating = false
        // The drafts picked for a move (moveToTask fills it, HomeItemSelectCoroutine moves them).
        @JvmField val imageItems = ArrayList<ImageItem>()
        @JvmField val mergeSelection = ArrayList<ImageItem>()
        // Told when a move can start; nothing sets it today.
        @JvmField var moveCallback: MoveCallback? = null

        /** The top menu in selection mode: split, merge, move and share the selected drafts. */
        fun prepareTopPopup(home: Home) {
            val menu = arrayListOf(
                ListPopUpMenu(home.getString(R.string.splitpdfmenu), R.drawable.pdficonnew),
                ListPopUpMenu(home.getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
                ListPopUpMenu(home.getString(R.string.movetomenu), R.drawable.foldersicon),
                ListPopUpMenu(home.getString(R.string.sharemenu), R.drawable.pdficonnew)
            )
            // This only sets the adapter; showTopPopup shows the popup, and whichever of this or
            // showPopup set the adapter last decides its items.
            home.popUpWindowTop.setAdapter(NightMenuAdapter(home.requireActivity(), menu, false, PopupMenuListener(home)))
        }

        fun showTopPopup(home: Home, anchor: View?) {
            home.popUpWindowTop.anchorView = anchor
            home.popUpWindowTop.show()
        }

        /** Deletes the row at position from Room (a draft with its PDF file, or a folder); the list is not reloaded. */
        fun deleteItem(home: Home, position: Int, progress: DialogeModel?) {
            // An out-of-range position returns without deleting anything.
            if (position < 0 || position >= home.pdfList.size) return
            val item = home.pdfList[position]
            // An empty pdfPath marks a folder row; any other row is a draft, and its file is
            // deleted before its Room row. File.delete returns false rather than throwing when the
            // file is missing, so the Room row is still removed.
            if (item.pdfPath.isEmpty()) {
                home.folderDao.deleteFolder(item.foldersId)
            } else {
                File(item.pdfPath).delete()
                home.folderDao.deletePdfParentById(item.idParent)
            }
        }

        /** Leaves selection mode and shows the list as it now is. */
        fun clearSelection(home: Home) {
            home.isSelectionMode = false
            // Because selection is off and the list is cleared before the refresh,
            // refreshSelectionUi hides the bar.
            home.selectedList.clear()
            home.refreshSelectionUi()
            home.homeAdapter?.updateList(home.pdfList)
            // The empty view follows pdfList as it stands, because nothing is reloaded here.
            home.showEmptyView(home.pdfList.isEmpty())
        }

        /** Reloads the open folder's list after a delete. */
        fun refreshList(home: Home) = home.homeViewModel.loadList(home.currentFolderId, false, null, false, true)

        /** Moves the selected drafts: the folders become the targets. */
        fun showMoveDialog(home: Home, isFolder: Boolean) {
            // The first selected position becomes the row the move is about; with nothing
            // selected, the method returns without moving.
            home.selectedPosition = home.selectedList.firstOrNull() ?: return
            home.openMove(isFolder)
        }
    }

    interface MoveCallback {
        fun onResult(started: Boolean)
    }

    interface HomeCallback {
        fun onSearchToggled(show: Boolean)
    }

    // Set by the fragment component on attach (FragmentBinder).
    lateinit var binding: FragmentHomeBinding
    lateinit var folderDao: FolderPdfDao

    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * A val, so the fragment keeps this one list object for its whole life, and every alias below
     * returns that same object.
     */
    @JvmField val pdfList = ArrayList<GrandModel>()
    @JvmField var homeAdapter: HomeRecycler? = null
    /**
     * Holds positions into pdfList, so they stay valid only while pdfList keeps its order. Adds
     * check contains first, so a position appears at most once.
     */
    val selectedList = ArrayList<Int>()
    var isSelectionMode = false
    var isInsideFolder = false
    /**
     * handleBack restores earlier values from folderStack; helpers can also change it through the
     * page alias.
     */
    var currentFolderId = 0
    // Parents of the folders opened so far, so back returns one level at a time.
    private val folderStack = ArrayList<Int>()

    @JvmField var isScrollLocked = false
    var searchBarShown = true
    var searchActive = false
    var lastScrollDy = 0
    var scrollThreshold = 10

    /**
     * Returns the companion's live instance, which may be null or another Home rather than this
     * one.
     */
    fun getCurrent(): Home? = current

    // The helpers in app/home and fragment/home name the list, the row a menu opened on, the adapter
    // and the DAO in several ways; each name below is one of these four.
    val folders get() = pdfList
    val items get() = pdfList
    val folderList get() = pdfList
    val pages get() = pdfList
    val displayList get() = pdfList
    /**
     * Written by the row menus and showMoveDialog; it is -1 until a menu opens, and readers check
     * it against pdfList.indices before using it.
     */
    var selectedPosition = -1
    /**
     * selectedIndex and position both delegate to selectedPosition, so all three names hold one
     * value.
     */
    var selectedIndex by ::selectedPosition
    var position by ::selectedPosition
    // The move target tapped while moving.
    var currentIndex = -1
    val recycler get() = homeAdapter
    val homeRecycler get() = homeAdapter
    val database get() = folderDao
    val folderPdfDao get() = folderDao
    fun folderDao() = folderDao
    val viewModel get() = homeViewModel
    val currentFolder get() = currentFolderId
    val selectedPositions get() = selectedList
    val selectedIndices get() = selectedList
    /**
     * isMultiSelect, and selectionMode below, both delegate to isSelectionMode.
     */
    var isMultiSelect by ::isSelectionMode
    val isSelecting get() = isSelectionMode
    var isMergeMode = false
    /**
     * JvmName gives Java callers getMoveSelectionMode and setMoveSelectionMode, while Kotlin code
     * uses selectionMode; both reach isSelectionMode.
     */
    @get:JvmName("getMoveSelectionMode") @set:JvmName("setMoveSelectionMode") var selectionMode by ::isSelectionMode
    val isSearchActive get() = searchActive
    /**
     * These five properties always return false or null, so the helpers that read them, through
     * sortState, viewMode, sortType and filterType as well, get those fixed values.
     */
    val isDraft = false
    val showHidden = false
    val filterFlag = false
    val sortOrder: FolderEntity? = null
    val sortMode: FolderEntity? = null
    // The folder being moved (moveToTask), read back when the move ends.
    var folderEntity: FolderEntity? = null
    var isMoveMode = false
    // The folders opened so far, the innermost last; a new folder is made in the innermost.
    val openedFolders = ArrayList<GrandModel>()
    var dialogModel: DialogeModel? = null
    @JvmField var progressDialog: DialogeModel? = null
    /**
     * Created lazily on first use and then kept for the fragment's life; requireActivity means
     * that first use must happen while the fragment is attached.
     */
    val popupWindow by lazy { ListPopupWindow(requireActivity()) }
    var menuPopupWindow: ListPopupWindow? = null
    val popUpWindowTop by lazy { ListPopupWindow(requireActivity()) }
    val isTopPopup get() = isSelectionMode
    val selectedItems get() = selectedList
    val pdfItems get() = pdfList
    /**
     * Only the setter is renamed for Java; mergeMode reads and writes isMergeMode.
     */
    @set:JvmName("setMergeModeFlag") var mergeMode by ::isMergeMode
    // Select all on the top bar (ToggleSelectAllAction).
    var allSelected = false
    // The draft a split reads, and the work queue it runs on.
    var selectedFile: File? = null
    val tempFile get() = selectedFile
    var workManager: androidx.work.WorkManager? = null
    // The open folder, under the names the split and Next helpers use.
    val tabIndex get() = currentFolderId
    /**
     * page delegates to currentFolderId, so a helper setting page changes which folder is open.
     */
    var page by ::currentFolderId
    val sortType get() = sortOrder
    val filterType get() = filterFlag
    val allItems get() = pdfList
    var addOneTime = true
    // The drafts a move is holding, read when Next ends the move.
    val pendingItems get() = imageItems
    fun updateMergeMode(moving: Boolean) = updateMoveModeViews(moving)
    // The reload after a split keeps the open folder's flags.
    val sortState get() = filterFlag
    val viewMode get() = sortMode

    /** Clears the base screen's search so the reloaded list shows whole. */
    fun setupViewPager() { (parentFragment as? BaseFragment)?.binding?.searchEditText?.setText("") }

    /** Leaves merge and selection mode before the merge screen opens. */
    fun clearNavigationState() {
        // The flags and the list are cleared first, so setMultiSelectMode(false) turns the
        // adapter's selection off and hides the bar.
        isMergeMode = false
        allSelected = false
        selectedList.clear()
        setMultiSelectMode(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The instance registers itself before observing, then requests the open folder's rows
        // with the last flag false; refreshList passes true after a delete.
        current = this
        homeViewModel.folderLiveData.observe(viewLifecycleOwner, HomeGalleryObserver(this))
        homeViewModel.loadList(currentFolderId, false, null, false, false)
        // A split's end shows its result; OK reloads the list with the new draft (DeleteFoldersAction).
        splitHandler?.progressLiveData?.observe(viewLifecycleOwner, app.home.HomeConversionObserver(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The new-folder button is bound again on every resume, so it acts for the instance that
        // resumed last.
        current = this
        (parentFragment as? BaseFragment)?.binding?.newFolderClick?.click(ShowNewFolderDialog(this))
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
        // Positions outside the list are ignored.
        if (position < 0 || position >= pdfList.size) return
        // The current id is pushed before FolderClickCoroutine is built and invoked, so handleBack
        // can return to this level.
        folderStack.add(currentFolderId)
        openedFolders.add(pdfList[position])
        isInsideFolder = true
        FolderClickCoroutine(this, position)()
    }

    /** Leaves selection mode or the open folder; false when there was nothing to leave. */
    fun handleBack(): Boolean {
        // Back leaves selection first, and climbs out of a folder only when nothing is being
        // selected.
        if (isSelectionMode) {
            isSelectionMode = false
            selectedList.clear()
            homeAdapter?.enableSelectionMode(false)
            refreshSelectionUi()
            return true
        }
        if (folderStack.isNotEmpty()) {
            // Example: with folderStack [0, 5], back loads folder 5 and leaves [0]; a second back
            // loads 0, empties the stack and sets isInsideFolder to false.
            currentFolderId = folderStack.removeAt(folderStack.size - 1)
            openedFolders.removeAt(openedFolders.size - 1)
            isInsideFolder = folderStack.isNotEmpty()
            homeViewModel.loadList(currentFolderId, false, null, false, false)
            return true
        }
        return false
    }

    override fun onItemOpened(position: Int) {
        if (position < 0 || position >= pdfList.size) return
        val item = pdfList[position]
        // Move mode is used up by one tap: the flag is cleared before the move starts, so the next
        // tap opens a row normally.
        if (isMoveMode) {
            // While moving, a tap picks the target folder.
            currentIndex = position
            isMoveMode = false
            // The move ends inside the target folder; back leaves it.
            folderStack.add(currentFolderId)
            openedFolders.add(item)
            isInsideFolder = true
            // HomeItemSelectCoroutine's suspend body is called inside a coroutine on the IO
            // dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { HomeItemSelectCoroutine(this@Home).invokeSuspend() }
        } else if (item.pdfPath.isNotEmpty()) {
            val args = NavArgs()
            args.putString("pdfPath", item.pdfPath)
            args.putInt("id", item.idParent)
            args.putInt("folderId", item.folderId)
            args.putBoolean("fromDraft", true)
            // Navigates only from the base screen, so a repeated tap after the viewer has opened
            // does nothing.
            if (findNavController().currentDestination?.id == R.id.baseFragment)
                findNavController().navigate(R.id.action_baseFragment_to_pdfViewFragment, args)
        } else if (item.folderEncryption) {
            ImageToPdfFunctions.passwordDialog(requireContext(), true, true) { password ->
                if (password != "--1") lifecycleScope.launch(Dispatchers.IO) { folderClickCoroutine(position, password) }
            }.show()
        } else openFolder(position)
    }

    override fun onItemRenamed(position: Int, newName: String) {}

    /** Drops the search box's focus before a menu acts. */
    fun clearSelection() {
        (parentFragment as? BaseFragment)?.binding?.searchEditText?.clearFocus()
    }

    fun prepareSearch() = clearSelection()

    /** The top menu outside selection mode: start a merge, rate the app. */
    fun showPopup(anchor: View?) {
        val menu = arrayListOf(
            ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.rateusmenu), R.drawable.pdficonnew)
        )
        // Uses the same lazy top popup as the selection menu, replacing its adapter each time.
        popUpWindowTop.setAdapter(NightMenuAdapter(requireActivity(), menu, false, PopupMenuListener(this)))
        popUpWindowTop.anchorView = anchor
        popUpWindowTop.show()
    }

    fun setMultiSelectMode(on: Boolean) {
        isSelectionMode = on
        homeAdapter?.enableSelectionMode(on)
        refreshSelectionUi()
    }

    /** Shows BaseFragment's selection bar with the count while drafts are selected, as AllPdf does, and hides it after. */
    fun refreshSelectionUi() {
        val base = parentFragment as? BaseFragment ?: return
        if (isSelectionMode) base.showMultiSelectViews(selectedList.size) else base.hideMultiSelectViews()
    }

    fun refreshAdapter() { homeAdapter?.updateList(pdfList) }

    fun openPdfFile(path: String, id: Int) = showSplitDialog(path, id)

    fun closeMenu() { menuPopupWindow?.dismiss() }
    fun hidePopup() { menuPopupWindow?.dismiss() }
    fun closeDraftMenu() { popupWindow.dismiss() }

    /** Renames the folder (folder true) or the draft's PDF file at selectedPosition. */
    private fun renameRow(folder: Boolean) {
        // Does nothing unless a row menu has set a selectedPosition inside the list.
        if (selectedPosition !in pdfList.indices) return
        val item = pdfList[selectedPosition]
        // The dialog starts from the folder's name, or from the draft's full path, depending on
        // folder.
        ImageToPdfFunctions.renameDialog(if (folder) item.folderName else item.pdfPath, requireContext(), null, false, false, false, folder) { answer ->
            val name = answer.substringBefore('★').trim()
            if (answer != "cancel" && name.isNotEmpty()) lifecycleScope.launch(Dispatchers.IO) {
                if (folder) renameFolderCoroutine(true, name)
                else {
                    // The draft is renamed inside its own directory with a .pdf suffix, so the
                    // name Report next to /x/a.pdf gives /x/Report.pdf. An existing target or a
                    // failed renameTo leaves Room untouched.
                    val target = File(File(item.pdfPath).parent, "$name.pdf")
                    if (!target.exists() && File(item.pdfPath).renameTo(target)) renameFolderCoroutine(false, target.path)
                }
            }
        }.show()
    }

    fun renameFolder() = renameRow(true)
    fun renameSelected() = renameRow(false)

    fun openMove(isFolder: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) { moveToTask(isFolder) }
    }

    /** The folder menu's delete: asks, deletes the folder (its drafts go with it) and reloads the list. */
    fun openDelete(isMove: Boolean) {
        // The position is captured before the dialog opens, so a later change to selectedPosition
        // does not change which row is deleted.
        val position = selectedPosition
        ImageToPdfFunctions.deleteDialog(requireContext(), false, false) { answer ->
            if (answer == "yes") {
                // The progress dialog is shown on the main thread before the IO work starts;
                // FoldersDeleteCoroutine receives it after the delete, back on Main.
                val progress = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
                progress.dialog?.show()
                lifecycleScope.launch(Dispatchers.IO) {
                    folderDeleteCoroutine(position)
                    withContext(Dispatchers.Main) { FoldersDeleteCoroutine(this@Home, progress).run() }
                }
            }
        }.show()
    }

    /**
     * Runs deleteItem on the caller's thread, with no progress dialog and no reload.
     */
    fun deleteFolder(position: Int) = deleteItem(this, position, null)

    /** Shows the move targets' bar state while moving. */
    fun updateMoveModeViews(moving: Boolean) {
        (parentFragment as? BaseFragment)?.binding?.backHome?.visibility = if (moving || isInsideFolder) View.VISIBLE else View.GONE
    }

    fun updateSelectionUi(show: Boolean) { homeAdapter?.enableSelectionMode(show); refreshSelectionUi() }
    fun updateSearchUi(show: Boolean) {}

    /** Asks the folder's password again and unlocks it when it matches. */
    fun askFolderPassword(isEdit: Boolean) {
        ImageToPdfFunctions.passwordDialog(requireContext(), true, true, OpenFolderCallback(this, isEdit)).show()
    }

    /** Sets a password on the draft's PDF (encrypted false) or takes it off (encrypted true). */
    fun showEncryptDialog(encrypted: Boolean) {
        // Returns when selectedPosition is not inside the list.
        if (selectedPosition !in pdfList.indices) return
        val file = File(pdfList[selectedPosition].pdfPath)
        // With encrypted true, DecryptPasswordCallback handles the unlock; with false, a new
        // password is asked for. Either path finishes in an IO coroutine that receives the
        // resulting path.
        ImageToPdfFunctions.passwordDialog(requireContext(), encrypted, false,
            if (encrypted) DecryptPasswordCallback({ path -> if (path != "--1" && path != "--2") lifecycleScope.launch(Dispatchers.IO) { decryptPdfCoroutine(path) } }, file, this)
            else { password: String ->
                if (password != "--1") lifecycleScope.launch(Dispatchers.IO) {
                    encryptPdf(file.absolutePath, file, requireContext(), password) { path ->
                        if (path != "--1") lifecycleScope.launch(Dispatchers.IO) { encryptPdfCoroutine(path) }
                    }
                }
            }).show()
    }

    fun refreshFolders() { homeAdapter?.updateList(pdfList) }

    /** The draft menu's split: a locked draft asks its password first (SplitResultCoroutine). */
    fun showSplitDialog(path: String, id: Int) = SplitResultCoroutine(pdfList.getOrNull(selectedPosition)?.encryption == true, this, path, selectedPosition)()

    // The row's delete button asks first; ConfirmDeleteAction deletes through deleteItems.
    override fun onItemDeleted(position: Int) {
        ImageToPdfFunctions.deleteDialog(requireContext(), false, false, ConfirmDeleteAction(this, position)).show()
    }

    /** Deletes the row at position from Room (a draft with its PDF file, or a folder), says so and reloads the list; a failed delete says so. */
    suspend fun deleteItems(position: Int, dialog: DialogeModel) {
        // Runs in the caller's coroutine, so the file and Room work happens there; only the
        // message is shown on Main.
        if (position < 0 || position >= pdfList.size) return
        // Any exception from the file or Room delete is caught and turned into the error message
        // instead of ending the coroutine.
        val deleted = try { deleteItem(this, position, dialog); true } catch (e: Exception) { false }
        withContext(Dispatchers.Main) {
            if (deleted) app.home.ShowDeletedMessageCoroutine(this@Home).invoke() else app.home.DeleteErrorCoroutine(this@Home, dialog).invoke()
        }
    }

    fun refreshItems() = refreshList(this)

    override fun onItemLongPressed(position: Int) {
        // A long press enters selection mode and checks the pressed row, never adding it twice.
        isSelectionMode = true
        if (!selectedList.contains(position)) selectedList.add(position)
        refreshSelectionUi()
    }

    override fun onItemCompared(firstPosition: Int, secondPosition: String): Int {
        // "add" checks the row once, and any other string unchecks it; the return value is the new
        // count, so adding 3 to [1] returns 2.
        if (secondPosition == "add") {
            if (!selectedList.contains(firstPosition)) selectedList.add(firstPosition)
        } else {
            selectedList.remove(firstPosition)
        }
        refreshSelectionUi()
        return selectedList.size
    }

    /** The folder row's menu: rename, move, lock or unlock, delete. */
    override fun onOptionClick(view: View?, position: Int) {
        if (position !in pdfList.indices) return
        selectedPosition = position
        // The lock label is kept in lock, so the click handler below can recognise that entry by
        // its title.
        val locked = pdfList[position].folderEncryption
        val lock = getString(if (locked) R.string.unlock else R.string.lock)
        val menu = arrayListOf(
            ListPopUpMenu(getString(R.string.renamemenu), R.drawable.freeeditingicon),
            ListPopUpMenu(getString(R.string.movetomenu), R.drawable.foldersicon),
            ListPopUpMenu(lock, R.drawable.locked_folder),
            ListPopUpMenu(getString(R.string.delete), R.drawable.deleteicon)
        )
        val folderMenu = HomeMenuListener(this, false)
        // The folder menu's popup is created once and cached, separate from the draft menu's
        // popupWindow.
        val popup = menuPopupWindow ?: ListPopupWindow(requireActivity()).also { menuPopupWindow = it }
        popup.setAdapter(NightMenuAdapter(requireActivity(), menu, false, object : NightMenuAdapter.NightMenuListener {
            override fun onNightModeChanged(isEnabled: Boolean?) {}
            override fun onItemClicked(index: Int, title: String) {
                // Titles other than the lock label go to HomeMenuListener. The lock entry closes
                // the menu and asks for a password, handled by OpenFolderCallback when the folder
                // is locked and by PasswordResultHandler when it is not.
                if (title != lock) return folderMenu.onItemClicked(index, title)
                closeMenu()
                ImageToPdfFunctions.passwordDialog(requireContext(), locked, true,
                    if (locked) OpenFolderCallback(this@Home, false) else PasswordResultHandler(this@Home)).show()
            }
        }))
        popup.anchorView = view
        popup.show()
    }

    /** The draft row's menu: rename, edit, split, merge, move, lock or unlock, share (DraftMenuClickListener). */
    override fun onMenuClick(view: View?, position: Int) {
        if (position !in pdfList.indices) return
        selectedPosition = position
        // The encryption flag is read when the menu opens; it picks the lock or unlock label and
        // is handed to DraftMenuClickListener.
        val encrypted = pdfList[position].encryption
        val menu = arrayListOf(
            ListPopUpMenu(getString(R.string.renamemenu), R.drawable.freeeditingicon),
            ListPopUpMenu(getString(R.string.editmenu), R.drawable.freeeditingicon),
            ListPopUpMenu(getString(R.string.splitpdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.movetomenu), R.drawable.foldersicon),
            ListPopUpMenu(getString(if (encrypted) R.string.unlock else R.string.lock), R.drawable.locked_pdf),
            ListPopUpMenu(getString(R.string.sharemenu), R.drawable.pdficonnew)
        )
        popupWindow.setAdapter(NightMenuAdapter(requireActivity(), menu, false, DraftMenuClickListener(this, encrypted)))
        popupWindow.anchorView = view
        popupWindow.show()
    }
}

/**
 * Sets the row's pdfPath; in this file an empty path is what makes a row count as a folder.
 */
fun GrandModel.setPdfPath(path: String) { pdfPath = path }

// The base screen's overlay, which its layout does not hold.
val com.quaverel.imagetopdfconverter.databinding.FragmentBaseBinding.overlay: View? get() = null

/**
 * Forwards to updateList, so submitList and updateList make the same call.
 */
fun HomeRecycler.submitList(list: List<GrandModel>) = updateList(list)
