/*
 * Shows the device's images in a three-column grid, one folder at a time, using folders from a
 * view model shared with the activity. The user can tick images, select or unselect a whole
 * folder, switch folders from a drop-down list, preview images in a pager, and import the ticked
 * files. Folder reports move from the view model into `folders`, then into the companion
 * `selectedImages` (the open folder's images), and from there into the grid adapter. Ticks are
 * kept in two places: on each `ImageModel.isSelected` and as files in `selectedPaths`. Every tap
 * handler first passes the shared `MainActivity.isTapAllowed` gate, and the back button and system
 * back both go through `handleBack`.
 */
package com.quaverel.imagetopdfconverter.fragment.gallery

import com.quaverel.imagetopdfconverter.utils.click
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.GalleryFolderAdapter
import com.quaverel.imagetopdfconverter.adapter.GalleryRecycler
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentGalleryBinding
import com.quaverel.imagetopdfconverter.viewModel.GalleryViewModel
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DialogeModel
import app.model.GalleryFolderModel
import app.model.ImageModel
import app.selection.SelectionState
import app.settings.AppState

/**
 * The fragment is itself the click listener for both the image grid and the folder list, so both
 * adapters call back into `onItemClick` and `onFolderClick`.
 */
@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(), GalleryRecycler.OnItemClickListener,
    GalleryFolderAdapter.FolderClickListener {

    /**
     * Every view access goes through `getBinding`, including the main-thread blocks that run at
     * the end of background coroutines.
     */
    lateinit var binding: FragmentGalleryBinding

    //  RecyclerViews for Image & for Folder
    var galleryRecycler: GalleryRecycler? = null
    /**
     * Created the first time the folder list is opened; after that, the folder observer refills
     * its `folders` list on each report.
     */
    private var folderAdapter: GalleryFolderAdapter? = null

    // views
    private val getBinding: FragmentGalleryBinding get() = binding

    /**
     * Created on the first preview tap; later previews reuse it and replace its `filesList` with
     * the open folder's files.
     */
    private var viewerAdapter: com.quaverel.imagetopdfconverter.adapter.ImageViewerViewPagerAdapter? = null

    // callbacks
    private var pageTransformer: ViewPager.PageTransformer? = null
    /**
     * Kept in a field so that `onDestroy` can disable and remove it.
     */
    private var backPressCallback: BackPressCallback? = null

    // Data Lists
    private val viewerPaths = ArrayList<File>()
    /**
     * Holds the ticked files of every folder, not just the open one, so ticks survive folder
     * switches; `onFolderClick` uses it to mark images again in the newly opened folder.
     */
    val selectedPaths = ArrayList<File>()
    /**
     * Local copy of the view model's folders, rebuilt on each report; it is indexed by
     * `currentFolderIndex` and by the positions the folder adapter reports.
     */
    private val folders: ArrayList<GalleryFolderModel> = ArrayList()

    /**
     * Index into `folders` of the folder whose images fill the grid; it starts at 0, so the first
     * report shows the first folder.
     */
    private var currentFolderIndex: Int = 0
    /**
     * While true, selection taps are rejected with -1 and change nothing.
     */
    private var isBusy = false

    /**
     * Scoped to the activity, so the folder cache and each image's tick outlive this fragment;
     * that is why `onCreate` clears old ticks.
     */
    private val viewModel: GalleryViewModel by activityViewModels()


    // dialogs
    var progressDialog: DialogeModel? = null

    /**
     * Set when an import starts. `onPause` moves it into `wasImporting` and `onResume` restores
     * it, so completion is checked when the fragment returns to the foreground.
     */
    var isImporting = false
    private var wasImporting = false
    /**
     * Has its own `Job`, which `handleBack` cancels; the other launches in this class create
     * separate `CoroutineScope(Dispatchers.IO)` instances, so that cancel does not reach them.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A visit starts with nothing selected: images kept from an earlier visit lose their ticks.
        viewModel.folders.forEach { folder -> folder.pathsList.forEach { it.isSelected = false } }
        setupWhenReady()
    }


    //  Fragment creating
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (requireActivity() as com.quaverel.imagetopdfconverter.activities.MainActivity).logEvent("gallery_fragment")
        viewModel.folderLiveData.observe(viewLifecycleOwner) { folder ->
            // The view model keeps every folder reported so far; the open folder's images fill
            // the grid, whose adapter is made on the first report.
            folders.clear()
            folders.addAll(viewModel.folders)
            folderAdapter?.folders?.clear()
            folderAdapter?.folders?.addAll(folders)
            folderAdapter?.notifyDataSetChanged()
            // The grid is filled only when the report is non-null and the current index is in
            // range; otherwise only the folder list is refreshed and the spinner stopped.
            if (folder != null && currentFolderIndex < folders.size) {
                // Despite its name, `selectedImages` holds every image of the open folder, ticked
                // or not, and the grid adapter is handed this same list.
                selectedImages.clear()
                selectedImages.addAll(folders[currentFolderIndex].pathsList)
                viewerPaths.clear()
                folders[currentFolderIndex].pathsList.forEach { viewerPaths.add(it.file) }
                if (galleryRecycler == null) {
                    galleryRecycler = GalleryRecycler(requireContext(), this, selectedImages)
                    getBinding.galleryRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
                    getBinding.galleryRecycler.adapter = galleryRecycler
                } else {
                    galleryRecycler?.updateImages(selectedImages)
                }
                getBinding.folderNameClick.text = folders[currentFolderIndex].folderName
                // Select-all is hidden for an empty folder because it would have nothing to act
                // on.
                getBinding.selectAll.visibility = if (selectedImages.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // The refresh spinner stops on every report, including a null one.
            getBinding.swipeToRefresh.isRefreshing = false
        }

        try {
            // If registering fails, the exception is swallowed and only the on-screen back button
            // reaches `handleBack`.
            backPressCallback = BackPressCallback(this@GalleryFragment)
            // The callback is tied to the view's lifecycle, so it is removed when the view is
            // destroyed; onDestroy also removes it explicitly.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)
        } catch (e: Exception) {
        }



        return getBinding.root
    }


    /**
     * Does nothing unless the host is a `MainActivity`. A permission callback value of 1 means
     * granted; any other value only stops the spinner. This method also serves as the
     * swipe-refresh path.
     */
    private fun setupWhenReady() {
        val activity = activity
        if (activity != null && activity is com.quaverel.imagetopdfconverter.activities.MainActivity) {
            if (activity.hasStoragePermission()) {
                setupViews()
            } else {
                // When permission is denied, the refresh spinner is stopped and no further
                // request is made until the next refresh.
                activity.requestStoragePermission { permissionGranted ->
                    if (permissionGranted == 1) {
                        setupViews()
                    } else {
                        getBinding.swipeToRefresh.isRefreshing = false
                    }
                }

            }
        }


    }

    private fun setupViews() {
        // The folders are reloaded only when the cache holds zero or one folder; with more cached
        // folders, the existing ones are reused, for example after coming back from another
        // screen.
        if (viewModel.folders.isEmpty() || viewModel.folders.size == 1) {
            viewModel.folders.clear()
            viewModel.loadFolders()
        }
        // Clearing the cache forces the size-0 branch above, so a refresh always reloads, and the
        // listeners are set again.
        getBinding.swipeToRefresh.setOnRefreshListener {
            viewModel.folders.clear()
            setupWhenReady()
        }

        // MainActivity.isTapAllowed is a shared one-shot gate. Each handler clears it before
        // acting, and the activity's postDelayedAction is relied on to set it again, so taps that
        // arrive before then are ignored.
        getBinding.selectAll.click {
            // Debounce: the flag is re-armed by the activity
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (activity as MainActivity?)?.postDelayedAction()
                // The button's current label is the only record of which mode to apply: "select
                // all" text ticks the folder, any other text unticks it.
                if (getBinding.selectAll.text.toString() == getString(R.string.selectall)) {
                    progressDialog?.dialog?.show()
                    // The `contains` check stops files from being added twice. Example: a folder
                    // of 4 images with 1 already ticked adds 3 files, and the count shown becomes
                    // 4 if no other folder has ticks.
                    CoroutineScope(Dispatchers.IO).launch {
                        selectedImages.forEach { image ->
                            image.isSelected = true
                            if (!selectedPaths.contains(image.file)) {
                                selectedPaths.add(image.file)
                            }
                        }

                        // Update UI on main thread
                        withContext(Dispatchers.Main) {
                            galleryRecycler?.notifyDataSetChanged()
                            progressDialog?.dialog?.dismiss()
                            // The import label shows the total number of ticked files across all
                            // folders in parentheses, or the plain text when none are ticked.
                            getBinding.importTextView.text = if (selectedPaths.isNotEmpty()) "${getString(R.string.importText)} (${selectedPaths.size})" else getString(R.string.importText)
                            getBinding.selectAll.text = getString(R.string.unselectall)
                        }
                    }
                } else {
                    // Only the open folder's files are removed, so ticks in other folders remain.
                    // Example: 2 ticked in folder A and all 5 in folder B; unselecting B leaves 2,
                    // and the label shows (2).
                    progressDialog?.dialog?.show()

                    CoroutineScope(Dispatchers.IO).launch {
                        selectedImages.forEach { image ->
                            image.isSelected = false
                            selectedPaths.remove(image.file)
                        }

                        //  Update UI on main thread
                        withContext(Dispatchers.Main) {
                            galleryRecycler?.notifyDataSetChanged()
                            progressDialog?.dialog?.dismiss()
                            getBinding.selectAll.text = getString(R.string.selectall)
                            getBinding.importTextView.text = if (selectedPaths.isNotEmpty()) "${
                                getString(
                                    R.string.importText
                                )
                            } (${selectedPaths.size})" else getString(R.string.importText)

                            // On unselect, the import button is tinted with the divider colour.
                            getBinding.importTextView.setBackgroundTintList(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.dialogeStrokeOrDivider
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // The progress dialog and the folder toggle are set up only while the fragment is
        // attached.
        if (!isDetached) {
            progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.VISIBLE)
            // The empty listener makes the shade clickable, so taps on it are consumed and do not
            // reach the views underneath.
            getBinding.backShade.setOnClickListener {
            }
            getBinding.folderNameClick.click {
                (requireActivity() as com.quaverel.imagetopdfconverter.activities.MainActivity).logEvent("gallery_folder_click")

                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (activity as MainActivity?)?.postDelayedAction()
                    if (getBinding.folderView.visibility == View.VISIBLE) {
                        setFolderViewVisible(false)
                    } else {
                        setFolderViewVisible(true)
                        // The adapter is given the fragment's `folders` list when it is created;
                        // later reports refill the adapter's own list through the observer.
                        if (folderAdapter == null) {
                            folderAdapter = GalleryFolderAdapter(requireContext(), this, folders)
                            getBinding.folderView.layoutManager = GridLayoutManager(requireContext(), 1)
                            getBinding.folderView.setHasFixedSize(true)
                            getBinding.folderView.adapter = folderAdapter ?: throw IllegalStateException("recyclerAdapterForFolder")
                        }
                    }
                }
            }
        }

        (getBinding.backBtn.parent as View).setOnClickListener { }
        getBinding.importTextView.click {
            (requireActivity() as com.quaverel.imagetopdfconverter.activities.MainActivity).logEvent("gallery_import")

            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (activity as MainActivity?)?.postDelayedAction()
                // Importing needs at least one ticked file, and the low-storage check comes before
                // any work starts.
                if (selectedPaths.isNotEmpty()) {
                    if (ImageToPdfFunctions.isStorageLow(requireContext())) {
                        ImageToPdfFunctions.showSnackbar(
                            getBinding.root, getString(R.string.lowstorage), true
                        )
                    } else {
                        val importDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.VISIBLE)
                        // The dialog counters start with the total set to the number of ticked
                        // files, remaining at "1", and the bar at 0.
                        importDialog.total?.text = selectedPaths.size.toString()
                        importDialog.remaining?.text = "1"
                        importDialog.progressBar?.progress = 0
                        importDialog.heading?.text = getString(R.string.importing)
                        importDialog.dialog?.show()
                        // `AppState.images` is emptied first so that the size compared in
                        // `onResume` counts only this import.
                        AppState.images.clear()
                        isImporting = true

                        // Start import task in coroutine
                        CoroutineScope(Dispatchers.IO).launch {
                            // Copies the chosen images into AppState.images, then opens editing
                            // (or returns to sorting).
                            importSelectedImages(importDialog)
                        }
                    }
                } else {
                    ImageToPdfFunctions.showSnackbar(
                        getBinding.root,
                        getString(R.string.pleaseselectimagestoproceed),
                        true
                    )
                }
            }
        }
        getBinding.backBtn.click {
            (requireActivity() as com.quaverel.imagetopdfconverter.activities.MainActivity).logEvent("gallery_back")
            handleBack(this)
        }
    }


    /**
     * Starts enabled and sends system back to the same `handleBack` used by the on-screen back
     * button.
     */
    private class BackPressCallback(private val fragment: GalleryFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack(fragment)
        }

    }

    /**
     * `selectedImages` lives in the companion object and outlives this instance, so it is emptied
     * here.
     */
    override fun onDestroy() {
        backPressCallback?.isEnabled = false
        backPressCallback?.remove()
        selectedImages.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (isImporting) {
            wasImporting = true
            isImporting = false
        }
    }

    /**
     * After the return, editing opens only if the import count equals the ticked count. Example: 3
     * ticked and 3 in `AppState.images` navigates; 2 of 3 stays here, with `isImporting` back to
     * true.
     */
    override fun onResume() {
        super.onResume()
        if (wasImporting) {
            isImporting = true
            wasImporting = false
            if (AppState.images.size > 0 && AppState.images.size == this.selectedPaths.size) {
                openEditing()
            }
        }
    }


    /**
     * `fromWhichAdapter` picks the mode: "selection" toggles a tick; any other value opens the
     * pager preview at `position`. The method returns 10000 after a toggle and -1 when a tap is
     * rejected or a preview opens.
     */
    override fun onItemClick(
        filePath: File, position: Int, selectionState: SelectionState, fromWhichAdapter: String
    ): Int {
        if (fromWhichAdapter == "selection") {
            if (isBusy || position >= selectedImages.size || position < 0) {
                return -1 // nothing will happen against this position
            }

            var h = selectedImages[position]
            // Any state other than `Unselected` counts as ticked.
            h.isSelected = selectionState != SelectionState.Unselected
            if (selectionState != SelectionState.Unselected) {
                this.selectedPaths.add(filePath)
            } else {
                this.selectedPaths.remove(filePath)
            }

            // `count` starts at -1, so `count + 1` is the number of matches. Example: 4 images all
            // found in `selectedPaths` gives count 3, and 3 + 1 == 4 switches the label to
            // "unselect all".
            lifecycleScope.launch(Dispatchers.IO) {
                var count = -1
                selectedImages.forEach { image ->
                    if (selectedPaths.contains(image.file)) {
                        count++
                    }
                }

                withContext(Dispatchers.Main) {
                    if (count + 1 == selectedImages.size) {
                        getBinding.selectAll.text = getString(R.string.unselectall)
                    } else {
                        getBinding.selectAll.text = getString(R.string.selectall)
                    }
                }
            }

            // This label is set right away with the total across all folders, while the select-all
            // label waits for the count coroutine.
            getBinding.importTextView.text = "${getString(R.string.importText)} (${selectedPaths.size})"

            // The button is tinted cinnabar while anything is ticked and the divider colour when
            // nothing is.
            if (selectedPaths.isNotEmpty()) {
                getBinding.importTextView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.cinnabar
                        )
                    )
                )
            } else {
                getBinding.importTextView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.dialogeStrokeOrDivider
                        )
                    )
                )
            }

            return 10000
        } else {

            // The pager and the backdrop view behind it are shown together; `handleBack` hides
            // both.
            getBinding.imageViewPager.visibility = View.VISIBLE
            getBinding.viewForViewPager.visibility = View.VISIBLE


            if (viewerAdapter == null) {
                viewerAdapter = com.quaverel.imagetopdfconverter.adapter.ImageViewerViewPagerAdapter(requireContext(), viewerPaths)
                // The margin is 0dp plus 30dp, converted to pixels. The transformer shifts each
                // page left by the margin times its offset; at density 2.0 that is 60px, so the
                // page at offset 1 moves -60px.
                val startMarginPx = 0.dpToPx()
                val pageMarginPx = 30.dpToPx() + startMarginPx
                pageTransformer = ViewPager.PageTransformer { page, pagePosition ->
                    page.translationX = -pageMarginPx * pagePosition
                }

            } else {
                // On reuse, the adapter's files are replaced with the open folder's files, so the
                // preview matches the grid.
                viewerAdapter?.filesList?.clear()
                viewerAdapter?.filesList?.addAll(viewerPaths)
            }

            getBinding.imageViewPager.adapter = viewerAdapter
            // Keeps three pages on each side of the current one alive.
            getBinding.imageViewPager.offscreenPageLimit = 3
            getBinding.imageViewPager.currentItem = position

            // `pageTransformer` is set only when the adapter is first created, so this block runs
            // only after that point.
            pageTransformer?.let {
                getBinding.imageViewPager.setPageTransformer(false, it)
                getBinding.imageViewPager.adapter?.notifyDataSetChanged()
            }
            return -1
        }

    }


    /**
     * Writes the grid's list back into the old folder, then opens folder `position` on an IO
     * thread and updates the labels on the main thread. The progress dialog is shown with its bar
     * and counters hidden.
     */
    override fun onFolderClick(position: Int) {
        progressDialog?.dialog?.show()
        progressDialog?.progressBar?.visibility = View.GONE
        progressDialog?.total?.visibility = View.GONE
        progressDialog?.remaining?.visibility = View.GONE
        progressDialog?.dialog?.show()
        var count = -1
        CoroutineScope(Dispatchers.IO).launch {
            // The current index is range-checked before the old folder's list is overwritten with
            // `selectedImages`.
            if (this@GalleryFragment.currentFolderIndex >= 0 && this@GalleryFragment.currentFolderIndex < folders.size) {
                folders[this@GalleryFragment.currentFolderIndex].pathsList.clear()
                folders[this@GalleryFragment.currentFolderIndex].pathsList.addAll(
                    selectedImages
                )
            }

            // If the grid adapter does not exist yet, or `position` is out of range, the index and
            // lists stay as they are; the main block still dismisses the dialog and closes the
            // list.
            if (this@GalleryFragment.galleryRecycler != null && position < folders.size) {
                if (position >= 0) {
                    this@GalleryFragment.currentFolderIndex = position
                    if (selectedPaths.isNotEmpty()) {
                        viewerPaths.clear()
                        // Images whose files are in `selectedPaths` are marked again, and `count`
                        // (starting at -1) counts them; when nothing is ticked anywhere, every
                        // image in the new folder is unticked instead.
                        folders[position].pathsList.forEach { image ->
                            if (selectedPaths.contains(image.file)) {
                                image.isSelected = true
                                count++
                            }
                            viewerPaths.add(image.file)
                        }
                    } else {
                        viewerPaths.clear()
                        folders[position].pathsList.forEach {
                            it.isSelected = false; viewerPaths.add(it.file)
                        }
                    }
                    selectedImages.clear()
                    selectedImages.addAll(folders[position].pathsList)
                }
            }

            withContext(Dispatchers.Main) {
                if (selectedImages.isNotEmpty()) {
                    getBinding.selectAll.visibility = View.VISIBLE
                    if (count != -1) {
                        // Example: a folder of 6 images that are all ticked gives count 5; 6 == 5
                        // + 1 shows "unselect all" and turns the adapter's selection mode on.
                        if (selectedImages.size == count + 1) {
                            getBinding.selectAll.text = getString(R.string.unselectall)
                            galleryRecycler?.selectionMode = true
                        } else {
                            galleryRecycler?.selectionMode = false
                            getBinding.selectAll.text = getString(R.string.selectall)
                        }
                    } else {
                        galleryRecycler?.selectionMode = false
                        getBinding.selectAll.text = getString(R.string.selectall)
                    }
                } else {
                    getBinding.selectAll.visibility = View.GONE
                }
                progressDialog?.dialog?.dismiss()
                if (position < folders.size && position >= 0) {
                    // The adapter gets the folder's `pathsList`, which now holds the same images
                    // as `selectedImages`.
                    galleryRecycler?.updateImages(folders[position].pathsList)
                    getBinding.folderNameClick.text = folders[position].folderName
                }

                setFolderViewVisible(false)
                // Swipe refresh is enabled only while the first folder is open.
                getBinding.swipeToRefresh.isEnabled = this@GalleryFragment.currentFolderIndex == 0
            }
        }

    }

    /**
     * The list and its shade are toggled together, and the arrow icon points up when the list is
     * open and down when it is closed. Hiding uses `INVISIBLE`, and `handleBack` tests for
     * `VISIBLE`.
     */
    fun setFolderViewVisible(state: Boolean) {
        if (state) {
            getBinding.folderView.visibility = View.VISIBLE
            getBinding.backShade.visibility = View.VISIBLE
            getBinding.folderNameClick.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.upicon, 0
            )
        } else {
            getBinding.folderView.visibility = View.INVISIBLE
            getBinding.backShade.visibility = View.INVISIBLE
            getBinding.folderNameClick.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.dropicon, 0
            )
        }
    }

    /**
     * Navigates only while the gallery is the current destination, so a repeat call, such as from
     * `onResume` after navigation has already happened, does nothing. The incoming "currentFolder"
     * argument, or 0, is passed on.
     */
    fun openEditing() {
        if (findNavController().currentDestination?.id == R.id.galleryFragment) {
            val bundle = Bundle()
            val folderIndex = arguments?.getInt("currentFolder") ?: 0
            bundle.putInt("currentFolder", folderIndex)
            findNavController().navigate(R.id.action_galleryFragment_to_editingFragment, bundle)
        }

    }

    /**
     * Scales by the screen density and truncates the result. Example: 30 at density 3.0 gives 90.
     */
    fun Int.dpToPx(): Int {
        val displayMetrics = context?.resources?.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics).toInt()
    }


    companion object {
        /**
         * Each press that passes the tap gate undoes one layer, in this order: the preview pager
         * first, then the folder list, then either a discard prompt when anything is ticked or a
         * pop. Each pass also cancels `coroutineScope`.
         */
        private fun handleBack(fragment: GalleryFragment) {
            if (com.quaverel.imagetopdfconverter.activities.MainActivity.isTapAllowed) {
                com.quaverel.imagetopdfconverter.activities.MainActivity.isTapAllowed = false // Prevent multiple clicks

                (fragment.activity as com.quaverel.imagetopdfconverter.activities.MainActivity?)?.postDelayedAction()

                fragment.coroutineScope.cancel()

                if (fragment.getBinding.imageViewPager.visibility == View.VISIBLE) {
                    // Hide gallery views
                    fragment.getBinding.imageViewPager.visibility = View.GONE
                    fragment.getBinding.viewForViewPager.visibility = View.GONE

                } else if (fragment.getBinding.folderView.visibility == View.VISIBLE) {
                    // If folder view is visible, hide it
                    fragment.setFolderViewVisible(false)
                } else {
                    // If there are selections, show discard dialog
                    if (fragment.selectedPaths.isNotEmpty()) {
                        // The fragment is popped only if the user confirms the discard; dismissing
                        // the dialog keeps the ticks and the screen.
                        val dialog = ImageToPdfFunctions.discardDialog(fragment.requireContext()) {
                            // On discard confirmation
                            fragment.findNavController().popBackStack()
                        }
                        dialog.show()
                    } else {
                        // Otherwise, navigate back to previous screen
                        if (fragment.findNavController().currentDestination?.id == R.id.galleryFragment) fragment.findNavController().popBackStack()

                    }
                }
            }
        }

        /**
         * The open folder's images, shared by every instance of this fragment. The grid adapter
         * holds this same list, and it is read and changed both on IO threads and on the main
         * thread.
         */
        var selectedImages = ArrayList<ImageModel>()
    }
}
