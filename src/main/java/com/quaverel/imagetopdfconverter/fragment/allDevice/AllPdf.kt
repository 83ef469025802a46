package com.quaverel.imagetopdfconverter.fragment.allDevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.allpdf.actions.AllPdfScrollListener
import app.allpdf.actions.PdfItemObserver
import app.allpdf.actions.PdfListObserver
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
        @JvmField val companion = AllPdfCompanion
        // The split a worker runs for this tab; StopSplit cancels it.
        @JvmField var splitViewModel: SplitViewModel? = SplitViewModel()
        // Set by BaseFragment, told when the search bar should hide (true) or show (false).
        var callback: AllPdfCallback? = null
        // Raised while BaseFragment resets the search box from code.
        @JvmField var isSearching = false
        // True while per-file updates of a scan are still arriving.
        @JvmField var hasPendingUpdate = false
        private var current: AllPdf? = null
    }

    interface AllPdfCallback {
        fun onSearchToggled(show: Boolean)
    }

    // Set by the fragment component on attach (FragmentBinder).
    lateinit var binding: FragmentAllPdfBinding
    lateinit var folderDao: FolderPdfDao

    val allPdfViewModel: AllPdfViewModel by activityViewModels()

    @JvmField var pdfList: ArrayList<GrandModel> = ArrayList()
    @JvmField var adapter: AllPdfRecycler? = null
    val pdfAdapter get() = adapter
    // The progress dialog of a split, and the temporary file it leaves, set by the split actions.
    @JvmField var dialogModel: DialogeModel? = null
    @JvmField var tempFile: File? = null
    @JvmField var isLoading = false
    var isSelectionMode = false
    val selectedList: List<Int> get() = adapter?.checkedPositions ?: emptyList()

    fun getCurrent(): AllPdf? = current

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        current = this
        pdfList = allPdfViewModel.items
        adapter = AllPdfRecycler(requireContext(), this, this, pdfList)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        FastScrollerBuilder(binding.recyclerView).useDefaultStyle().build()
        binding.recyclerView.setOnScrollChangeListener(AllPdfScrollListener(this))
        binding.swipeToRefresh.setOnRefreshListener { allPdfViewModel.scanPdfs(true) }
        allPdfViewModel.firstPdfLiveData.observe(viewLifecycleOwner, PdfListObserver(this))
        allPdfViewModel.selectedPdfLiveData.observe(viewLifecycleOwner, PdfItemObserver(this))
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
        if (current === this) current = null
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
            adapter?.clearSelection()
            (parentFragment as? BaseFragment)?.hideMultiSelectViews()
            return true
        }
        return false
    }

    // "view" and "delete" of one row (issue 11 joins them to app/allpdf/actions).
    override fun onItemAction(position: Int, selectedAction: String, file: GrandModel) {}

    // A long press on a row: the adapter is in selection mode now.
    override fun onItemDelete(position: Int) {
        isSelectionMode = true
        refreshSelectionUi()
    }

    // A row was checked ("add") or unchecked ("remove").
    override fun onItemRename(position: Int, renamedName: String) {
        refreshSelectionUi()
    }

    /** Shows BaseFragment's selection bar (the reverse of BaseFragment.hideMultiSelectViews). */
    fun refreshSelectionUi() {
        val base = parentFragment as? BaseFragment ?: return
        binding.swipeToRefresh.isEnabled = false
        base.binding.backHome.visibility = View.VISIBLE
        base.binding.heading.visibility = View.VISIBLE
        base.binding.heading.text = selectedList.size.toString()
        base.binding.crossPlusView.visibility = View.GONE
        base.binding.selectAll.visibility = View.VISIBLE
        base.binding.searchView.visibility = View.GONE
        base.binding.sortingClick.setImageResource(R.drawable.deleteicon)
    }

    override fun onMenuClick(anchorView: View, position: Int) {}
}
