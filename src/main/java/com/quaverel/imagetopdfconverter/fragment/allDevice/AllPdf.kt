/*
 * Fragment for the device-wide PDF list. It binds the shared AllPdfViewModel's item list to an
 * AllPdfRecycler, observes scan and split results through observer classes, and drives row menus,
 * selection, merge and lock actions. The companion holds state read by other screens, and current
 * tracks the live instance. Selection state is split: the mode flags live here, while the checked
 * positions live in the adapter. BaseFragment's bar is refreshed after each change, and both popup
 * windows are created on first use and then reused.
 */
package com.quaverel.imagetopdfconverter.fragment.allDevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.actions.NightMenuAdapter
import app.adapter.actions.PopupMenuAdapter
import app.allpdf.actions.AllPdfMenuClickListener
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.allpdf.actions.ConfirmActionHandler
import app.allpdf.actions.OptionSelectedListener
import app.allpdf.actions.PasswordResultHandler
import app.allpdf.actions.SplitPdfTask
import app.allpdf.actions.splitPdfCoroutine
import app.model.ListPopUpMenu
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.constants.encryptPdf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import app.allpdf.actions.AllPdfScrollListener
import app.allpdf.actions.PdfItemObserver
import app.allpdf.actions.PdfListObserver
import app.allpdf.actions.PdfTaskObserver
import app.database.FolderPdfDao
import app.model.DialogeModel
import app.model.GrandModel
import app.pdf.coroutines.SplitViewModel
import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler
import com.quaverel.imagetopdfconverter.databinding.FragmentAllPdfBinding
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import me.zhanghai.android.fastscroll.FastScrollerBuilder

/**
 * The AllPdf tab: the PDFs on the device (the app's own Documents folder first, then the rest of the
 * storage from MediaStore), loaded by AllPdfViewModel and shown by AllPdfRecycler.
 */
@AndroidEntryPoint
class AllPdf : Hilt_AllPdf(), AllPdfRecycler.ItemActionListener, AllPdfRecycler.MenuListener {

    companion object AllPdfCompanion {
        /**
         * The companion names itself in this field, so Java callers reach its members through
         * AllPdf.companion.
         */
        @JvmField val companion = AllPdfCompanion
        // The split a worker runs for this tab; StopSplit cancels it.
        @JvmField var splitViewModel: SplitViewModel? = SplitViewModel()
        val splitModel get() = splitViewModel
        // Set by BaseFragment, told when the search bar should hide (true) or show (false).
        var callback: AllPdfCallback? = null
        // Raised while BaseFragment resets the search box from code.
        @JvmField var isSearching = false
        // True while per-file updates of a scan are still arriving.
        @JvmField var hasPendingUpdate = false
        /**
         * Set in onCreateView and onResume, and cleared in onDestroyView only while it still
         * points at that instance.
         */
        private var current: AllPdf? = null

        fun prepareMenuPopup(pdf: AllPdf) = pdf.prepareMenuPopup()
        fun showMenuPopup(pdf: AllPdf, anchor: View?) = pdf.showFilterMenu(anchor)
        fun refreshSelectionUi(pdf: AllPdf) = pdf.refreshSelectionUi()
        // The merge button queues each checked PDF; the tab counts as merging until it is done.
        fun markForMerge(pdf: AllPdf, item: GrandModel) { pdf.isMerging = true }
    }

    interface AllPdfCallback {
        fun onSearchToggled(show: Boolean)
    }

    // Set by the fragment component on attach (FragmentBinder).
    lateinit var binding: FragmentAllPdfBinding
    lateinit var folderDao: FolderPdfDao

    val allPdfViewModel: AllPdfViewModel by activityViewModels()

    /**
     * onCreateView replaces it with the view model's own items list object, which is then given to
     * the adapter.
     */
    @JvmField var pdfList: ArrayList<GrandModel> = ArrayList()
    /**
     * Null before onCreateView and after onDestroyView, so every use here goes through a null-safe
     * call.
     */
    @JvmField var adapter: AllPdfRecycler? = null
    val pdfAdapter get() = adapter
    // The rows as the adapter shows them (a search's hits while one is typed); a row's position indexes this list.
    val shownList: List<GrandModel> get() = adapter?.items ?: pdfList
    // The progress dialog of a split, and the temporary file it leaves, set by the split actions.
    @JvmField var dialogModel: DialogeModel? = null
    @JvmField var tempFile: File? = null
    val outputFile get() = tempFile
    var workManager: androidx.work.WorkManager? = null
    @JvmField var isLoading = false
    var isSelectionMode = false
    /**
     * Both getters read the adapter's checked positions, falling back to an empty list when there
     * is no adapter.
     */
    val selectedList: List<Int> get() = adapter?.checkedPositions ?: emptyList()
    val selectedPositions: ArrayList<Int> get() = adapter?.checkedPositions ?: ArrayList()
    // The row whose menu was opened last.
    var currentPosition = -1
    /**
     * Delegates to currentPosition, so writing either name changes both.
     */
    var selectedIndex by ::currentPosition
    var isMerging = false
    val loadingDialog get() = dialogModel
    @JvmField var optionsPopupWindow: ListPopupWindow? = null
    // The top menu (TopMenuClick): split, merge and share of the checked PDFs in selection mode, else merge and night mode.
    @JvmField var menuPopupWindow: ListPopupWindow? = null
    val menuPopupEnabled get() = isSelectionMode
    var mergeRequested = false
    var isAllSelected = false

    /**
     * Returns the companion's live instance, which may be null or another AllPdf rather than this
     * one.
     */
    fun getCurrent(): AllPdf? = current

    /**
     * pdfList is taken from the view model before the adapter is built on it, so the fragment and
     * the adapter start from the same list object.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        current = this
        pdfList = allPdfViewModel.items
        adapter = AllPdfRecycler(requireContext(), this, this, pdfList)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        FastScrollerBuilder(binding.recyclerView).useDefaultStyle().build()
        binding.recyclerView.setOnScrollChangeListener(AllPdfScrollListener(this))
        // Pull to refresh asks the view model to scan with true, while the first load below passes
        // false.
        binding.swipeToRefresh.setOnRefreshListener { allPdfViewModel.scanPdfs(true) }
        allPdfViewModel.firstPdfLiveData.observe(viewLifecycleOwner, PdfListObserver(this))
        allPdfViewModel.selectedPdfLiveData.observe(viewLifecycleOwner, PdfItemObserver(this))
        // A split's progress; its end shows the result dialog and lists the new PDF.
        splitViewModel?.progressLiveData?.observe(viewLifecycleOwner, PdfTaskObserver(this, 0))
        showEmptyView(false)
        allPdfViewModel.scanPdfs(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        current = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a newer instance that has already registered itself.
        if (current === this) current = null
        // With the adapter gone, shownList falls back to pdfList and the selection getters return
        // empty lists.
        adapter = null
    }

    fun showEmptyView(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.emptyIcon.visibility = visibility
        binding.emptyHeading.visibility = visibility
    }

    /** Leaves selection mode; false when there was nothing to leave. */
    fun handleBack(): Boolean {
        if (isSelectionMode) {
            clearSelection()
            return true
        }
        return false
    }

    // "view" opens the PDF in the viewer; "delete" of one row asks first; ConfirmActionHandler removes the file.
    override fun onItemAction(position: Int, selectedAction: String, file: GrandModel) {
        // View navigates only while the base screen is the current destination, so a quick second
        // tap after navigating does nothing.
        if (selectedAction == "view" && findNavController().currentDestination?.id == R.id.baseFragment) {
            findNavController().navigate(R.id.action_baseFragment_to_pdfViewFragment,
                bundleOf("pdfPath" to file.pdfPath, "id" to -1, "fromAllpdf" to true))
        }
        if (selectedAction == "delete") {
            ImageToPdfFunctions.deleteDialog(requireContext(), false, false, ConfirmActionHandler(this, position, file)).show()
        }
    }

    // A long press on a row: the adapter is in selection mode now.
    override fun onItemDelete(position: Int) {
        isSelectionMode = true
        refreshSelectionUi()
    }

    // A row was checked ("add") or unchecked ("remove").
    override fun onItemRename(position: Int, renamedName: String) {
        refreshSelectionUi()
    }

    /** Shows BaseFragment's selection bar (BaseFragment.showMultiSelectViews) with the count of checked rows. */
    fun refreshSelectionUi() {
        val base = parentFragment as? BaseFragment ?: return
        // Pull to refresh is switched off whenever the selection bar is refreshed.
        binding.swipeToRefresh.isEnabled = false
        base.showMultiSelectViews(selectedList.size)
    }

    /** The row menu: rename, split, merge, lock or unlock, share (OptionSelectedListener). */
    override fun onMenuClick(anchorView: View, position: Int) {
        // A position outside the rows currently shown is ignored, for example one left over after
        // a search shortened the list.
        if (position < 0 || position >= shownList.size) return
        // Stored so that the menu's later actions, such as handleSwitchOption, know which row they
        // act on.
        currentPosition = position
        val menuItems = arrayListOf(
            ListPopUpMenu(getString(R.string.renamemenu), R.drawable.freeeditingicon),
            ListPopUpMenu(getString(R.string.splitpdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.lock), R.drawable.locked_pdf),
            ListPopUpMenu(getString(R.string.sharemenu), R.drawable.pdficonnew)
        )
        // The adapter's flag turns the fourth row into "unlock" for an encrypted file.
        optionsPopup().setAdapter(PopupMenuAdapter(requireActivity(), menuItems, shownList[position].encryption, OptionSelectedListener(this)))
        // The same ListPopupWindow is reused, so each open replaces its adapter and anchor.
        optionsPopup().anchorView = anchorView
        optionsPopup().show()
    }

    /**
     * Created on the first call and cached; prepareMenuPopup and prepareFilterMenu both replace
     * its adapter, so whichever ran last decides what showFilterMenu shows.
     */
    fun menuPopup(): ListPopupWindow =
        menuPopupWindow ?: ListPopupWindow(requireActivity()).also { menuPopupWindow = it }

    fun popupDialog() = menuPopup()

    fun dismissPopups() = optionsPopupWindow?.dismiss()

    fun prepareMenuPopup() = menuPopup().setAdapter(NightMenuAdapter(requireActivity(), arrayListOf(
        ListPopUpMenu(getString(R.string.splitpdfmenu), R.drawable.pdficonnew),
        ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
        ListPopUpMenu(getString(R.string.sharemenu), R.drawable.pdficonnew)), true, AllPdfMenuClickListener(this)))

    fun prepareFilterMenu() = menuPopup().setAdapter(NightMenuAdapter(requireActivity(), arrayListOf(
        ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
        ListPopUpMenu(getString(R.string.nightmodemenu), R.drawable.nightmode)), true, AllPdfMenuClickListener(this)))

    fun showFilterMenu(anchor: View?) {
        menuPopup().anchorView = anchor
        menuPopup().show()
    }

    fun openSelected() = openSplitScreen()

    /** Leaves selection (and merge) mode, unchecking every row. */
    fun clearSelection() {
        // The adapter leaves selection mode first; then both mode flags drop together, and
        // BaseFragment's next button and selection bar are hidden.
        adapter?.changeSelectionMode(false)
        enterMergeMode(false)
        (parentFragment as? BaseFragment)?.binding?.btnNext?.visibility = View.GONE
        (parentFragment as? BaseFragment)?.hideMultiSelectViews()
    }

    /** Merge mode keeps the rows already checked; the merge bar's button goes on (MergeButtonClick). */
    fun setMergeMode(enabled: Boolean) {
        // Turning merge on while already selecting leaves the adapter alone, so checked rows
        // survive; in every other case the adapter's mode is switched to match. Example: enabled
        // true with selection off switches the adapter on, and enabled false always switches it
        // off.
        if (!enabled || !isSelectionMode) adapter?.changeSelectionMode(enabled)
        enterMergeMode(enabled)
        showMergeBar(enabled)
    }

    fun optionsPopup(): ListPopupWindow =
        optionsPopupWindow ?: ListPopupWindow(requireActivity()).also { optionsPopupWindow = it }

    /** Drops the search box's focus before a menu acts. */
    fun onMenuInteraction() {
        (parentFragment as? BaseFragment)?.binding?.searchEditText?.clearFocus()
    }

    fun prepareOptionAction() = onMenuInteraction()

    // Refused while a split runs; a locked file asks its password first (splitPdfCoroutine).
    fun openSplitScreen() {
        // The work runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled
        // when that lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { splitPdfCoroutine("") }
    }

    // The rows splitPdfCoroutine picks from, and the unlocked copy of a locked one.
    val pdfFolders get() = shownList
    @JvmField var splitFile: File? = null

    /**
     * indexOf gives -1 for an item that is not shown, which leaves no row selected.
     */
    fun selectFolder(item: GrandModel) { selectedIndex = pdfFolders.indexOf(item) }

    fun showSplitResult(file: File) {
        lifecycleScope.launch(Dispatchers.IO) { SplitPdfTask(file, this@AllPdf) }
    }

    fun enterMergeMode(enabled: Boolean) {
        // Both flags always move together, so leaving merge mode also leaves selection mode.
        isMerging = enabled
        isSelectionMode = enabled
    }

    fun showMergeBar(show: Boolean) {
        refreshSelectionUi()
        (parentFragment as? BaseFragment)?.binding?.btnNext?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Locks the row's PDF with a password, or unlocks it when it is encrypted. */
    fun handleSwitchOption(encrypted: Boolean) {
        // Returns when the stored row is no longer within the rows shown, for example after a
        // search filtered them.
        if (currentPosition < 0 || currentPosition >= shownList.size) return
        val item = shownList[currentPosition]
        val file = File(item.pdfPath)
        // With encrypted true, PasswordResultHandler handles the unlock; with false, a new
        // password is asked for and encryptPdf runs on IO. Only results other than the excluded
        // answer strings reach lockChanged.
        ImageToPdfFunctions.passwordDialog(requireContext(), encrypted, false,
            if (encrypted) PasswordResultHandler({ path -> if (path != "--1" && path != "--2") lockChanged(item, false) }, file, this)
            else { password: String ->
                if (password != "--1") lifecycleScope.launch(Dispatchers.IO) {
                    encryptPdf(file.absolutePath, file, requireContext(), password) { path -> if (path != "--1") lockChanged(item, true) }
                }
            }).show()
    }

    private fun lockChanged(item: GrandModel, encrypted: Boolean) {
        // The flag is set on this row and on every item in the view model's full list with the
        // same path, so the filtered and full lists agree.
        item.encryption = encrypted
        allPdfViewModel.allItems.filter { it.pdfPath == item.pdfPath }.forEach { it.encryption = encrypted }
        // The refresh is launched on the main dispatcher, so its view work runs there whichever
        // thread called lockChanged.
        lifecycleScope.launch(Dispatchers.Main) { AllPdfEncryptionContinuation(this@AllPdf) }
    }
}
