/*
 * Shows a PDF in a page list and switches, in the same screen, to a list of the folder's PDFs to
 * pick some for a merge. onViewCreated reads the nav arguments, hooks the two shared split view
 * models to progress observers, builds the top menu and debounced buttons, then starts pdfViewInit
 * on the IO dispatcher; password checking and the page list come from checkPasswordAndLoad and
 * setupPdfViewer. The page frame and the merge list swap through setPdfLayoutVisible, and
 * selectedPages holds positions into pdfItems while picking. Orientation and night mode are saved
 * in the "Wps" preferences and reapplied to each new page list.
 */
package com.quaverel.imagetopdfconverter.fragment.pdfViewFrag

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.work.WorkManager
import app.adapter.actions.ContentMenuAdapter
import app.ads.InterstitialAdHelper
import app.database.FolderPdfDao
import app.model.GrandModel
import app.model.DialogeModel
import app.model.ListPopUpMenu
import app.pdf.api.OnScrollListener
import app.pdf.coroutines.SplitViewModel
import app.pdfview.BackPressAction
import app.pdfview.KeyboardVisibilityListener
import app.pdfview.MenuPopupAction
import app.pdfview.MergeAction
import app.pdfview.PageInputKeyListener
import app.pdfview.ShareAction
import app.pdfview.SplitProgressObserver
import app.pdfview.SplitStatusObserver
import app.pdfview.moveToEditCoroutine
import app.pdfview.pdfViewInit
import app.settings.AppState
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentPdfViewBinding
import com.quaverel.imagetopdfconverter.pdfviewer.view.PdfViewerRecyclerView
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Shows one PDF page by page (nav arguments pdfPath, id, fromAllpdf); a locked file asks for its
 * password first.
 */
class PdfViewFragment : Hilt_PdfViewFragment(), DefaultPdfPageAdapter.PageTapListener,
    ContentMenuAdapter.ContentMenuListener, MergeRecyclerForPdfView.ItemActionListener,
    MergeRecyclerForPdfView.MenuListener {

    lateinit var binding: FragmentPdfViewBinding
    /**
     * Queried for folder rows in showMergeList, which runs on the IO dispatcher.
     */
    lateinit var correctionCallback: FolderPdfDao
    lateinit var popUpWindowTop: ListPopupWindow
    lateinit var file: File

    /**
     * -1 marks a file that is not a saved document; choosing "view" in the merge list replaces it
     * with that row's idParent.
     */
    var documentId: Int? = -1
    var fromAllPdf: Boolean? = false
    var encrypted: Boolean? = null
    var uiHandler: Handler? = null
    var workManager: WorkManager? = null
    var pdfRecyclerView: PdfViewerRecyclerView? = null
    /**
     * Rows of the merge list; the numbers in selectedPages are indexes into this list.
     */
    val pdfItems = ArrayList<GrandModel>()
    /**
     * Positions in pdfItems chosen for a merge, with no duplicates; hiding the list clears them.
     */
    val selectedPages = ArrayList<Int>()
    /**
     * Passed to pdfViewInit; setupPdfViewer dismisses whatever dialog it holds once the pages are
     * set up or have failed.
     */
    val dialogRef = Ref.ObjectRef<DialogeModel>()
    /**
     * Attached to the page list only in page-at-a-time mode, so pages snap one by one.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Unlike orientation and night mode, this is not saved, so each new fragment instance starts
     * in continuous mode.
     */
    private var continuous = true

    /**
     * Last page index reported by scrolling; setupPdfViewer writes it back into the page field.
     */
    @JvmField
    var currentPageText: String = "1"

    @JvmField
    var hideKeyboardOnTap = false

    @JvmField
    var splitDialogViews: DialogeModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiHandler = Handler(Looper.getMainLooper())
        // A missing path gives File(""), so the shown name is empty.
        file = File(arguments?.getString("pdfPath") ?: "")
        // If the fragment has no arguments, these two become null rather than -1 and false.
        documentId = arguments?.getInt("id", -1)
        fromAllPdf = arguments?.getBoolean("fromAllpdf", false)
        binding.fileName.text = file.name

        // The view models live in the companion, so they outlast this view; observing with
        // viewLifecycleOwner removes the observers when the view is destroyed.
        if (pageSelectionState == null) pageSelectionState = SplitViewModel()
        if (fileSelectionState == null) fileSelectionState = SplitViewModel()
        pageSelectionState?.progressLiveData?.observe(viewLifecycleOwner, SplitProgressObserver(this))
        fileSelectionState?.progressLiveData?.observe(viewLifecycleOwner, SplitStatusObserver(this))
        splitDialogViews = ImageToPdfFunctions.createProgressDialog(requireContext(), View.VISIBLE)

        // The same preferences file holds "horizontalvertical" and "nightMode", written back by
        // the toggle handlers.
        val prefs = requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
        val menuItems = arrayListOf(
            ListPopUpMenu(getString(R.string.splitpdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.mergepdfmenu), R.drawable.pdficonnew),
            ListPopUpMenu(getString(R.string.contpage), R.drawable.upicon),
            ListPopUpMenu(getString(R.string.horizontal), R.drawable.landscapeicon),
            ListPopUpMenu(getString(R.string.newnightmodemenu), R.drawable.nightmode)
        )
        // Only a saved document (an id other than -1) has pages to edit again.
        if (documentId != -1) {
            // Inserted at index 0 so Edit heads the menu.
            menuItems.add(0, ListPopUpMenu(getString(R.string.editmenu), R.drawable.freeeditingicon))
        }
        popUpWindowTop = ListPopupWindow(requireActivity())
        // The menu adapter gets the saved orientation and the current continuous flag along with
        // the items.
        popUpWindowTop.setAdapter(
            ContentMenuAdapter(
                requireActivity(), menuItems,
                prefs.getBoolean("horizontalvertical", false), continuous, this
            )
        )

        // Each button ignores taps within 500 ms of the last handled one.
        binding.backBtn.setOnClickListener(DebouncedClickListener(500L, BackPressAction(this)))
        binding.share.setOnClickListener(DebouncedClickListener(500L, ShareAction(this)))
        binding.menu.setOnClickListener(DebouncedClickListener(500L, MenuPopupAction(this)))
        binding.btnNext.setOnClickListener(DebouncedClickListener(500L, MergeAction(this)))
        binding.tvPageCurrent.setOnKeyListener(PageInputKeyListener(this))
        // System back runs the same action as the back button; the callback is removed with the
        // view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            BackPressAction(this@PdfViewFragment).invoke()
        }
        // Start with the page frame showing and the merge list hidden.
        setPdfLayoutVisible(false)

        // Loading starts on the IO dispatcher; this fragment and dialogRef are handed over.
        lifecycleScope.launch(Dispatchers.IO) { pdfViewInit(this@PdfViewFragment, dialogRef) }
    }

    /**
     * Asks for the password; a given one is checked off the main thread, cancelling leaves the
     * viewer.
     */
    fun checkPasswordAndLoad(dialogHolder: DialogeModel) {
        ImageToPdfFunctions.pdfPasswordDialog(requireContext(), file.absolutePath) { pass ->
            if (pass == "--1") {
                BackPressAction(this).invoke()
            } else {
                // The progress dialog shows before the check starts on IO.
                dialogHolder.dialog?.show()
                lifecycleScope.launch(Dispatchers.IO) { checkPasswordCoroutine(pass, dialogHolder) }
            }
        }.show()
    }

    fun setUpRecyclerView() {
        setupPdfViewer()
        // A keyboard listener is added on each call.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this))
    }

    /**
     * Puts a page list for [file] into the pdfViewer frame, rendered by PdfRenderer.
     */
    fun setupPdfViewer() {
        // A new list replaces any old one in the frame, and pdfRecyclerView then points at it,
        // which the toggle handlers use.
        val recycler = PdfViewerRecyclerView(requireActivity())
        binding.pdfViewer.removeAllViews()
        binding.pdfViewer.addView(
            recycler,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        pdfRecyclerView = recycler
        val prefs = requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
        recycler.setListener(this)
        // Pages are rendered at the screen's width.
        recycler.setQuality(resources.displayMetrics.widthPixels)
        recycler.setOnPageChangedListener(object : OnScrollListener {
            override fun onScroll(pageIndex: Int, pageCount: Int) {
                // While the page field has focus it keeps what the user typed; only the total is
                // updated.
                currentPageText = pageIndex.toString()
                if (!binding.tvPageCurrent.hasFocus()) binding.tvPageCurrent.setText(currentPageText)
                binding.tvPageTotal.text = pageCount.toString()
            }
        })
        // If setup throws, the empty view shows instead of the pages; the loading dialog is
        // dismissed in both cases.
        try {
            recycler.setup(file)
            binding.tvPageCurrent.setText(currentPageText)
            binding.tvPageTotal.text = recycler.adapter?.itemCount.toString()
            // A new list starts with default layout and colours, so the saved orientation, current
            // scroll mode and saved night mode are applied again here.
            onHorizontalChanged(prefs.getBoolean("horizontalvertical", false))
            onContinuousChanged(continuous)
            onNightModeChanged(prefs.getBoolean("nightMode", false))
            updateEmptyView(false)
        } catch (e: Exception) {
            updateEmptyView(true)
        }
        dialogRef.element?.dialog?.dismiss()
    }

    /** Shows the list of this folder's PDFs (to pick for a merge) in place of the pages. */
    fun setPdfLayoutVisible(visible: Boolean) {
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (visible) View.VISIBLE else View.GONE
        binding.pdfViewer.visibility = if (visible) View.GONE else View.VISIBLE
        // Closing the list drops any choices made in it.
        if (!visible) selectedPages.clear()
    }

    /**
     * Lists the PDFs of this document's folder (the root for a file not in the database) in place
     * of the pages: a long press starts choosing, taps add or remove more, Merge goes on with them.
     */
    private suspend fun showMergeList() {
        // No folderId argument (0) means the root folder's id is used, or 0 if there is none.
        val folderId = arguments?.getInt("folderId", 0) ?: 0
        val rows = correctionCallback.getPdfParentsByFolderId(if (folderId == 0) correctionCallback.getParentFolder()?.foldersId ?: 0 else folderId)
        // Rows are read on IO; the list and views change only on the main thread.
        withContext(Dispatchers.Main) {
            pdfItems.clear()
            rows.mapTo(pdfItems) { GrandModel(it.idParent, it.folderId, it.pdfPath, it.firstImagePath, it.encryption) }
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = MergeRecyclerForPdfView(requireContext(), this@PdfViewFragment, this@PdfViewFragment, pdfItems)
            setPdfLayoutVisible(true)
            updateEmptyView(pdfItems.isEmpty())
        }
    }

    /** A long press on a listed PDF chooses it. */
    override fun onItemLongClick(position: Int) {
        if (!selectedPages.contains(position)) selectedPages.add(position)
    }

    /** "add"/"remove" change the choice, "view" shows that PDF here; returns how many are chosen. */
    override fun onItemCheckChanged(position: Int, path: String): Int {
        when (path) {
            "add" -> if (!selectedPages.contains(position)) selectedPages.add(position)
            "remove" -> selectedPages.remove(position)
            "view" -> {
                // Switches the viewer to the chosen PDF and reloads it through pdfViewInit, like
                // the first load; hiding the list also clears the choices.
                file = File(pdfItems[position].pdfPath)
                documentId = pdfItems[position].idParent
                binding.fileName.text = file.name
                setPdfLayoutVisible(false)
                lifecycleScope.launch(Dispatchers.IO) { pdfViewInit(this@PdfViewFragment, dialogRef) }
            }
        }
        // The adapter gets the new count of chosen PDFs.
        return selectedPages.size
    }

    // The listed rows have no rename, delete or row menu in the viewer.
    override fun onItemClick(position: Int) {}
    override fun onItemDelete(position: Int) {}
    override fun onItemRename(position: Int, name: String) {}
    override fun onMenuClick(view: View, position: Int) {}
    override fun onDeleteClick(view: View, position: Int) {}
    override fun onEmptyMenuClick(view: View, position: Int) {}

    fun updateEmptyView(empty: Boolean) {
        (binding.emptyIcon.parent as View).visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun setGotoPageVisible(visible: Boolean) {
        binding.gotoPageClick.visibility = View.VISIBLE
        binding.tvPageCurrent.isCursorVisible = visible
    }

    /**
     * Maps the display's rotation constant to degrees, for example ROTATION_270 to 270; anything
     * else gives 0.
     */
    fun getScreenRotationDegrees(): Int {
        @Suppress("DEPRECATION")
        return when (requireActivity().windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    fun showInterstitialAd() {
        val activity = activity
        // Shown only when hosted by MainActivity; the completion callback does nothing.
        if (activity is MainActivity) {
            InterstitialAdHelper.showAndLoadInterstitial(
                activity, false, getString(R.string.ad_mob_Interstitial_id), AppState.interstitialRequest
            ) {}
        }
    }

    /** A tap on a page hides the bars, the next one shows them again. */
    override fun onPageTapped() {
        // The new state follows the top bar (binding.view); the go-to-page box gets the same one.
        val visibility = if (binding.view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.view.visibility = visibility
        binding.gotoPageClick.visibility = visibility
    }

    override fun onItemClicked(position: Int, title: String) {
        popUpWindowTop.dismiss()
        // Items are matched by their localized titles, the same strings the menu was built from.
        when (title) {
            getString(R.string.editmenu) -> {
                val model = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
                model.dialog?.show()
                lifecycleScope.launch(Dispatchers.IO) { moveToEditCoroutine(this@PdfViewFragment, model) }
            }
            getString(R.string.mergepdfmenu) -> lifecycleScope.launch(Dispatchers.IO) { showMergeList() }
            getString(R.string.splitpdfmenu) -> {
                // Split is offered only for two or more pages; with one page, or no page list,
                // nothing happens.
                val pageCount = pdfRecyclerView?.adapter?.itemCount ?: 0
                if (pageCount > 1) {
                    ImageToPdfFunctions.splitDialog(requireContext(), file.absolutePath, pageCount) { range ->
                        lifecycleScope.launch(Dispatchers.IO) { pageRangeCoroutine(range) }
                    }.show()
                }
            }
        }
    }

    override fun onNightModeChanged(isEnabled: Boolean) {
        // Saved before the null check, so the choice is kept even when no page list exists yet.
        requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
            .putBoolean("nightMode", isEnabled).apply()
        val recycler = pdfRecyclerView ?: return
        if (isEnabled) {
            // Inverts the page colours: white paper becomes black, black text white.
            val invert = ColorMatrix(
                floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // A hardware layer drawn with this paint applies the colour filter to everything the
            // page list renders; for example a channel of 255 becomes -255 + 255 = 0, while alpha
            // is kept.
            recycler.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply { colorFilter = ColorMatrixColorFilter(invert) })
        } else {
            recycler.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    /** Continuous scrolling, or one page at a time (snapping). */
    override fun onContinuousChanged(isEnabled: Boolean) {
        continuous = isEnabled
        val recycler = pdfRecyclerView ?: return
        // Passing null detaches the snap helper, so continuous mode scrolls freely.
        snapHelper.attachToRecyclerView(if (isEnabled) null else recycler)
    }

    override fun onHorizontalChanged(isEnabled: Boolean) {
        requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
            .putBoolean("horizontalvertical", isEnabled).apply()
        // Changes the page list's own layout manager in place; only the flag is saved when no list
        // exists.
        pdfRecyclerView?.myManager?.orientation =
            if (isEnabled) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
    }

    companion object {
        @JvmField
        val COMPANION = Companion

        /** Split of a PDF that is not in the database (SplitWorker, "PDFVIEW"). */
        @JvmField
        var pageSelectionState: SplitViewModel? = null

        /** Split of a saved document (MyPdfWorker, "PDFVIEW"). */
        @JvmField
        var fileSelectionState: SplitViewModel? = null
    }
}
