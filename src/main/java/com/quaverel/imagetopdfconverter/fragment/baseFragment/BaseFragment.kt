/*
 * Runs the app's main screen: a two-page pager with device PDFs on page 0 and drafts (Home) on
 * page 1, plus a shared search bar, a floating camera/gallery menu, a sort-or-delete button and a
 * selection bar. Once storage access is granted, onResume calls addFirstTime, which creates a root
 * folder on first run and then calls setupViewPager to wire the controls. Each handler sends its
 * work to the current AllPdf or Home fragment, chosen by selectedTab. Typed text passes through
 * onSearchTextChanged, which filters view-model lists into the visible adapter. Taps are gated by
 * MainActivity.isTapAllowed, and back presses end in a double-press exit.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import com.quaverel.imagetopdfconverter.utils.click
import app.ads.NativeAdLoader
import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.allpdf.actions.MergeButtonClick
import app.allpdf.actions.ToggleSelectAllAction
import app.allpdf.actions.TopMenuClick
import app.billing.flow.BillingManager
import com.google.android.material.tabs.TabLayoutMediator
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentBaseBinding
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel
import com.quaverel.imagetopdfconverter.viewModel.GalleryViewModel
import com.quaverel.imagetopdfconverter.viewModel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.database.FolderEntity
import app.database.FolderPdfDao
import filters.FilterPresets
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DialogeModel
import app.model.GrandModel
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Also serves as the callback target for both tab fragments and for the native ad loader, which
 * reach it through the static AllPdf.callback and Home.callback and through hostFragment.
 */
@AndroidEntryPoint
class BaseFragment : Hilt_BaseFragment(), AllPdf.AllPdfCallback, Home.HomeCallback, NativeAdLoader.NativeAdCallback {


    /**
     * Companion state is shared by every BaseFragment instance, so the menu flag and the search
     * results outlive a single view.
     */
    companion object {
        /**
         * True while the camera/gallery menu is expanded. onOpenCloseClick flips it, and closeMenu
         * and handleBackPress read it.
         */
        var menuOpen = false
        /**
         * Holds the AllPdf tab's current matches, rebuilt on each keystroke. The Home tab clears
         * it too, but shows its own results list instead.
         */
        val searchResults = ArrayList<GrandModel>()
    }
    /**
     * The view binding comes from injection rather than from inflating in onCreateView, which only
     * returns binding.root.
     */
    @Inject
    lateinit var binding: FragmentBaseBinding
    @Inject
    lateinit var db: FolderPdfDao

    /**
     * Set in onCreateView and cleared in onDestroyView. It is passed to NativeAdLoader as the ad
     * callback target, so ad callbacks stop reaching this fragment once its view is gone.
     */
    var hostFragment: BaseFragment? = null
    /**
     * The activity-level back handler. It is replaced on each onCreateView and removed in
     * onDestroy.
     */
    lateinit var callback: OnBackPressedCallback
    /**
     * Stays null until setupViewPager runs. onResume uses null to mean the pager has not been
     * built yet.
     */
    private var viewPager: ViewPager2? = null
    /**
     * 0 means the AllPdf page and 1 the Home page. It is updated in onPageSelected and drives
     * every tab-dependent branch below.
     */
    private var selectedTab = 0
    /**
     * True for 3000 ms after the first back press that reaches handleExit. A second press in that
     * window closes the app.
     */
    private var exitPending = false
    /**
     * Created once in onCreate and shown around sorting in onAllPdfSortClick.
     */
    private var progressDialog: DialogeModel? = null
    private val logTag = "AmbLogs"
    /**
     * All three view models are scoped to the activity, so the tab fragments and this host share
     * the same lists.
     */
    private val galleryViewModel: GalleryViewModel by activityViewModels()
    val allPdfViewModel: AllPdfViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
   private val selectedFiles = ArrayList<Any>()



    /**
     * Gives the pager two pages: position 0 is AllPdf and any other position is Home.
     */
    inner class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AllPdf()
                else -> Home()
            }

        }
    }
    /**
     * Builds the progress dialog and fills the shared filter preset list only when it is empty, so
     * the presets load once per process.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)


        if (FilterFragment.filterPresets.isEmpty()) {
            FilterFragment.filterPresets.clear()
            FilterFragment.filterPresets.addAll(FilterPresets().getFilterList())
        }

    }

    /**
     * Registers back handling and locks the screen to portrait, then returns the injected
     * binding's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostFragment = this

        try {
            // Removes any callback from an earlier view before creating a new one, so repeated
            // view creation never stacks back handlers on the dispatcher.
            if (::callback.isInitialized) callback.remove()
            callback = object : OnBackPressedCallback(true) {
                @RequiresApi(23)
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
            // The callback is tied to the activity's lifecycle, not the fragment's, which is why
            // onDestroy removes it explicitly. Any failure here is swallowed.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
        } catch (_: Exception) {}

        // Lock portrait orientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        return binding.root
    }

    /**
     * Non-premium users get the home native ad. Premium users get the ad container hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!BillingManager.premium) {
            // Load only when fragment is alive and visible
            CoroutineScope(Dispatchers.IO).launch {
                // Waits 500 ms off the main thread, then loads only if the fragment is still
                // visible and attached. The ad views are touched on the main thread.
                delay(500)
                if (isVisible && !isDetached) {
                    withContext(Dispatchers.Main) {
                        try {
                            activity?.let {
                                NativeAdLoader(it)
                                    .showHomeAd(binding.nativeContainer, binding.flAdplaceholder, binding.loadingadtext, 1, hostFragment)
                            }
                        } catch (_: Exception) {
                            Log.i(logTag, "BaseFragment-onViewCreated: ")
                        }
                    }
                }
            }
        } else {
            binding.nativeContainer.visibility = View.GONE
        }
    }

    /**
     * On each resume, asks for storage access if it is missing, builds the pager once access
     * exists, and re-enables taps.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let { mainActivity ->
            if (!mainActivity.hasStoragePermission()) {
                // A "cancel" answer closes the whole task. Any other non-null answer starts the
                // storage permission request, and a null answer does nothing.
                ImageToPdfFunctions.permissionDialog(requireContext(), "storage") { result ->
                    if (result != null) {
                        if (result == "cancel") {
                            mainActivity.finishAffinity()
                        } else {
                            (requireActivity() as MainActivity).requestStoragePermission {}
                        }
                    }
                }.show()
            }
        }

        // The pager is built only once, and only after access is confirmed. On API levels above Q
        // that means all-files access; below it, READ_EXTERNAL_STORAGE. Otherwise each later
        // resume checks again.
        if (viewPager == null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (Environment.isExternalStorageManager()) {
                    addFirstTime()
                }
            } else {
                val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    addFirstTime()
                }
            }
        }
        // Resets the shared tap gate so that a tap blocked before leaving the screen does not stay
        // blocked.
        MainActivity.isTapAllowed = true
    }


    /**
     * Hides a pending "press again to exit" message when the screen is left. Failures are ignored.
     */
    override fun onPause() {
        try {
            binding.exitMsg.visibility = View.GONE
        } catch (_: Exception) {
        }
        super.onPause()
    }

    /**
     * Disables and removes the activity-scoped back callback so it stops calling into this
     * destroyed fragment.
     */
    override fun onDestroy() {
        // ===== Cleanup fragment-level callbacks =====
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hostFragment = null
    }


    // ===== Navigation and search =====
    private fun addFirstTime() {
        try {
            // The "afterSplashScreen" flag in the "Wps" preferences marks that the first-run setup
            // has finished.
            val preferences = requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE)
            val isAfterSplashScreen = preferences.getBoolean("afterSplashScreen", false)

            if (!isAfterSplashScreen) {
                // First run only: on the IO dispatcher, creates dataDir/files/PDF, inserts the
                // root folder row, then sets the flag. The flag is written after the insert, so a
                // failure leaves it unset and the setup runs again on the next resume.
                CoroutineScope(Dispatchers.IO).launch {
                    var result = true

                    try {
                        val rootFolder = File(requireContext().applicationInfo.dataDir + "/files/PDF")
                        if (!rootFolder.exists()) {
                            rootFolder.mkdirs()
                        }

                        // The root folder row: two zero values and the name "parent".
                        val folderEntity = FolderEntity(
                            0,
                            0,
                            "parent"
                        )

                        db.insertFolder(folderEntity)

                        val editor = requireContext().getSharedPreferences("Wps", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("afterSplashScreen", true).apply()

                    } catch (e: Exception) {
                        Log.i("exceptions", "addFirstTime: $e")
                        result = false
                    }

                    // The pager is built only when setup succeeded. After a failure the screen
                    // stays empty until a later onResume retries, because viewPager is still null.
                    withContext(Dispatchers.Main) {
                        if (result) {
                            setupViewPager()
                        }
                    }
                }
            } else {
                setupViewPager()
            }
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Applies a sort choice to the device list. It saves the choice under "sorting" in "Wps",
     * re-sorts allItems, refills items from it, and re-sorts the drafts too. If items is empty,
     * only the dialog is shown and dismissed, and the adapter is refreshed.
     */
    fun onAllPdfSortClick(sort : String){
        progressDialog?.dialog?.show()
        CoroutineScope(Dispatchers.IO).launch {
            if (allPdfViewModel.items.isNotEmpty()) {
                requireContext()
                    .getSharedPreferences("Wps", Context.MODE_PRIVATE)
                    .edit()
                    .putString("sorting", sort)
                    .apply()
                allPdfViewModel.updateSortedFiles(sort)
                allPdfViewModel.items.clear()
                allPdfViewModel.items.addAll(allPdfViewModel.allItems)
                homeViewModel.resortItems(sort)

            }
            // The adapter is refreshed on the main thread after sorting. If a search is active, a
            // rescan runs back on the IO dispatcher.
            withContext(Dispatchers.Main) {
                progressDialog?.dialog?.dismiss()
                AllPdf().getCurrent()?.adapter?.replaceItems(allPdfViewModel.items)
                withContext(Dispatchers.IO) {
                    if (AllPdf.isSearching) allPdfViewModel.scanPdfs(true)
                }
            }
        }
    }


    /**
     * Wires the pager, tabs, search field and every toolbar button. It runs once from
     * addFirstTime, after storage access is confirmed.
     */
    private fun setupViewPager() {
        galleryViewModel.loadFolders()

        // Clear existing folders from the ViewModel
        galleryViewModel.folders.clear()

        binding.searchEditText.setText("")
        binding.searchEditText.hint = getString(R.string.what_are_you_looking_for)
        viewPager = binding.myViewPager
        viewPager?.adapter = ViewPagerAdapter(this)
        // With two pages and an offscreen limit of 1, both tab fragments stay alive together.
        // Saving pager state is turned off.
        viewPager?.isSaveEnabled = false
        viewPager?.offscreenPageLimit = 1
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On each page change it drops search focus, leaves any folder or selection state in
            // Home, hides the selection heading, restores the normal margins, and slides the
            // search bar, tabs, pager and visible ad back to their resting position. New Folder
            // shows only on the Home page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (binding.searchEditText.hasFocus()) {
                    binding.searchEditText.clearFocus()
                    binding.root.requestFocus()
                }
                binding.crossPlusView.visibility = View.VISIBLE
                Home().getCurrent()?.handleBack()
                binding.backHome.visibility = View.GONE
                selectedTab = position
                binding.selectAll.text = getString(R.string.selectall)
                binding.heading.visibility = View.GONE
                setMargins(binding.myViewPager, dpToPx(8), 0)
                binding.newFolderClick.visibility = if (selectedTab != 0) View.VISIBLE else View.GONE
                binding.searchView.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
                binding.consForTab.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
                binding.myViewPager.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
                if (binding.nativeContainer.visibility == View.VISIBLE) {
                    binding.nativeContainer.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
                }
            }
        })
        val tabLayout = binding.tabLayout
        TabLayoutMediator(tabLayout, binding.myViewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.allpdf)
                else -> tab.text = getString(R.string.drafts)
            }
        }.attach()
        // The tab fragments reach this host through these static callbacks, for example
        // onSearchToggled.
        AllPdf.callback = this
        Home.callback = this

        binding.exitMsg.click { handleExitFromMessage() }

        // Enter hides the keyboard and drops focus, and returns true to consume the key. Other
        // keys pass through.
        binding.searchEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val activity = requireActivity()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                binding.searchEditText.clearFocus()
                true
            } else false
        }

        // The back arrow in the selection bar asks the current tab to handle back.
        binding.backHome.click {
            (requireActivity() as MainActivity).logEvent("backclick")
            if (selectedTab == 0) AllPdf().getCurrent()?.handleBack() else Home().getCurrent()?.handleBack()
        }

        binding.touchAbleView.click { closeMenu() }

        binding.searchIcon.click { onSearchIconClick() }

        binding.openClose.click { onOpenCloseClick() }

        binding.gallery.click { onGalleryClick() }

        binding.camera.click { onCameraClick() }

        binding.sortingClick.click { onSortingClick() }
        // Menu, Select all and Next each run the action class of the current tab, AllPdf on page 0
        // and Home otherwise. A missing fragment makes the tap a no-op.
        binding.menuClick.click { if (selectedTab == 0) AllPdf().getCurrent()?.let { TopMenuClick(it)() } else Home().getCurrent()?.let { app.home.HomeDismissPopupAction(it)() } }
        binding.selectAll.click { if (selectedTab == 0) AllPdf().getCurrent()?.let { ToggleSelectAllAction(it)() } else Home().getCurrent()?.let { app.home.ToggleSelectAllAction(it)() } }
        binding.btnNext.click { if (selectedTab == 0) AllPdf().getCurrent()?.let { MergeButtonClick(it)() } else Home().getCurrent()?.let { app.home.MergeNextAction(it)() } }

        // Only onTextChanged does work. Every edit, including setText("") elsewhere in this class,
        // is routed to onSearchTextChanged.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onSearchTextChanged(s)
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The exit message is tappable. It resets settings and closes the task, like a second back
     * press.
     */
    private fun handleExitFromMessage() {
        ImageToPdfFunctions.resetSettings(requireContext())
        (requireActivity() as MainActivity).finishAffinity()
    }

    /**
     * On the first tap after typing, the icon shows a cross and clears the search, restoring the
     * tab's full list. Taps with empty text change nothing.
     */
    private fun onSearchIconClick() {
        // Clicks are ignored until MainActivity enables them again
        if (!MainActivity.isTapAllowed) return
        // Closes the tap gate before postDelayedAction, so a quick second tap is ignored until
        // MainActivity reopens it.
        MainActivity.isTapAllowed = false
        (activity as MainActivity?)?.postDelayedAction()
        if (selectedTab == 0) {
            AllPdf().getCurrent()?.let { pdf ->
                val fragment = pdf.parentFragment as BaseFragment?
                if (fragment != null && fragment.binding.searchEditText.text?.isNotEmpty() == true) {
                    // The AllPdf search flag stays raised while the text is cleared and the full
                    // pdfList is put back in the adapter.
                    AllPdf.isSearching = true
                    fragment.binding.searchEditText.setText("")
                    fragment.binding.searchIcon.setImageResource(R.drawable.search)
                    pdf.adapter?.replaceItems(pdf.pdfList)
                    AllPdf.isSearching = false
                    if (pdf.pdfList.isNotEmpty()) {
                        pdf.showEmptyView(false)
                    }
                }
            }
        } else {
            Home().getCurrent()?.let { home ->
                val fragment = home.parentFragment as BaseFragment?
                if (fragment != null && fragment.binding.searchEditText.text?.isNotEmpty() == true) {
                    // Setting isBusy makes onSearchTextChanged skip its Home branch while the text
                    // is cleared. That way the list refill below is not raced by a search refresh.
                    Home.isBusy = true
                    fragment.binding.searchEditText.text?.clear()
                    fragment.binding.searchIcon.setImageResource(R.drawable.search)
                    home.pdfList.run { clear(); addAll(homeViewModel.items) }
                    home.homeAdapter?.updateList(home.pdfList)
                    Home.isBusy = false
                    fragment.binding.crossPlusView.visibility = View.VISIBLE
                }
                if (home.pdfList.isNotEmpty()) {
                    home.showEmptyView(false)
                }
            }
        }
    }

    /**
     * Toggles the camera/gallery menu, but only while the search box is empty.
     */
    private fun onOpenCloseClick() {
        if (!MainActivity.isTapAllowed) return
        MainActivity.isTapAllowed = false
        (activity as MainActivity?)?.postDelayedAction()
        (requireActivity() as MainActivity).logEvent("draft_plus")
        if (binding.searchEditText.text.toString().isEmpty()) {
            // Closing plays frames 81 to 170 at 5x speed. Opening plays frames 0 to 71.
            // touchAbleView covers the screen while the menu is open, so a tap outside closes it.
            if (menuOpen) {
                menuOpen = false
                binding.touchAbleView.visibility = View.GONE
                binding.camera.visibility = View.INVISIBLE
                binding.gallery.visibility = View.INVISIBLE
                binding.animation.setSpeed(5F)
                binding.animation.setMinAndMaxFrame(81, 170)
                binding.animation.resumeAnimation()
            } else {
                binding.touchAbleView.visibility = View.VISIBLE
                binding.animation.setMinAndMaxFrame(0, 71)
                binding.camera.visibility = View.VISIBLE
                binding.animation.setSpeed(5F)
                binding.gallery.visibility = View.VISIBLE
                binding.animation.playAnimation()
                menuOpen = true
            }
        }
    }

    /**
     * Closes the menu, then opens the gallery 200 ms later. The safe cast lets the delayed step do
     * nothing if the activity is gone by then.
     */
    private fun onGalleryClick() {
        if (!MainActivity.isTapAllowed) return
        MainActivity.isTapAllowed = false
        (activity as MainActivity?)?.postDelayedAction()
        (requireActivity() as MainActivity).logEvent("galleryclick")
        closeMenu()
        Handler(Looper.getMainLooper()).postDelayed({ (activity as? MainActivity)?.openGallery() }, 200)
    }

    /**
     * Opens the camera after 200 ms when camera permission exists. Otherwise, storage permission
     * is asked for first if it is missing, and camera permission if storage is already granted.
     */
    private fun onCameraClick() {
        if (!MainActivity.isTapAllowed) return
        MainActivity.isTapAllowed = false
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.postDelayedAction()
            if (mainActivity.hasCameraPermission()) {
                (requireActivity() as MainActivity).logEvent("cameraclick")
                closeMenu()
                Handler(Looper.getMainLooper()).postDelayed({ (activity as? MainActivity)?.openCamera() }, 200)
            } else {
                activity?.let {
                    if (it is MainActivity) {
                        if (!it.hasStoragePermission()) {
                            // A "cancel" answer closes the task. Every other answer, including
                            // null, goes to PermissionResultHandler for this fragment.
                            ImageToPdfFunctions.permissionDialog(requireContext(), "storage") { result ->
                                if (result == "cancel") {
                                    it.finishAffinity()
                                } else {
                                    PermissionResultHandler(it, this@BaseFragment)(result)
                                }
                            }.show()
                        } else {
                            showCameraPermissionDialog()
                        }
                    }
                    (requireActivity() as MainActivity).logEvent("cameraclick")
                }
            }
        }
    }

    /**
     * Shows the camera permission dialog only when permission is still missing. Any answer other
     * than null or "cancel" starts the system request.
     */
    fun showCameraPermissionDialog() {
        val mainActivity = activity
        if (mainActivity is MainActivity && !mainActivity.hasCameraPermission()) {
            ImageToPdfFunctions.permissionDialog(requireContext(), "camera") { result ->
                if (result != null && result != "cancel") {
                    mainActivity.requestCameraPermission {}
                }
            }.show()
        }
    }

    /**
     * The button sorts in normal mode and deletes in selection mode, since showMultiSelectViews
     * swaps its icon. It always clears the search text afterwards, even when the tap gate blocked
     * the action.
     */
    private fun onSortingClick() {
        if (selectedTab == 0) {
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (activity as MainActivity?)?.postDelayedAction()
                (requireActivity() as MainActivity).logEvent("allpdf_sorting")
                val allPdfFragment = AllPdf().getCurrent()
                // On the AllPdf page, the sort dialog needs a present fragment outside selection
                // mode. A missing fragment or selection mode leads to confirmDelete when not
                // searching; during a search, a delete dialog opens with a no-op handler.
                if (allPdfFragment != null && !allPdfFragment.isSelectionMode) {
                    ImageToPdfFunctions.sortingDialog(requireContext()) { sort -> onAllPdfSortClick(sort) }.show()
                } else if (!AllPdf.isSearching) {
                    confirmDelete()
                } else {
                    ImageToPdfFunctions.deleteDialog(requireContext(), false, false) {}.show()
                }
            }
        } else {
            Home().getCurrent()?.let { homeFragment ->
                if (MainActivity.isTapAllowed) {
                    MainActivity.isTapAllowed = false
                    (homeFragment.activity as MainActivity?)?.postDelayedAction()
                    (homeFragment.requireActivity() as MainActivity).logEvent("draft_sorting")
                    // On the Home page, selection mode deletes, but only when something is
                    // selected. Otherwise the chosen sort is applied to the view model, and both
                    // pdfList and the adapter are refilled.
                    if (homeFragment.isSelectionMode) {
                        if (homeFragment.selectedList.isNotEmpty()) {
                            ImageToPdfFunctions.deleteDialog(
                                homeFragment.requireContext(),
                                false,
                                false,
                                app.home.DeleteConfirmHandler(homeFragment)
                            ).show()
                        }
                    } else {
                        ImageToPdfFunctions.sortingDialog(homeFragment.requireContext()) { sort ->
                            homeViewModel.resortItems(sort)
                            homeFragment.pdfList.run { clear(); addAll(homeViewModel.items) }
                            homeFragment.homeAdapter?.updateList(homeViewModel.items)
                        }.show()
                    }
                }
            }
        }
        clearSearchText()
    }

    /**
     * Handles each search edit for the visible tab. AllPdf filters allItems on the main thread
     * into searchResults. Home hands the query to homeViewModel.search on the IO dispatcher.
     * Clearing the text restores each tab's full list.
     */
    private fun onSearchTextChanged(query: CharSequence?) {
        // Handle AllPdf tab (position 0)
        if (selectedTab == 0 && isVisible && AllPdf().getCurrent()?.isVisible == true) {
            // The search icon shows a cross while there is text, which gives onSearchIconClick its
            // clear action.
            binding.searchIcon.setImageResource(if (binding.searchEditText.text.isEmpty()) R.drawable.search else R.drawable.crossicon)
            query?.let { word ->
                Log.i(logTag, "searchAllPdf: $word")
                val adapter = AllPdf().getCurrent()?.adapter
                if (word.isEmpty()) {
                    Log.i(logTag, "searchAllPdf: word empty =  ")
                    binding.crossPlusView.visibility = View.VISIBLE
                    adapter?.replaceItems(allPdfViewModel.items)
                    AllPdf().getCurrent()?.showEmptyView(allPdfViewModel.items.isEmpty())
                } else {
                    Log.i(logTag, "searchAllPdf: word else = ")
                    binding.crossPlusView.visibility = View.GONE
                    // Called with false, this runs animateSearchBar(false), so the search bar
                    // slides back into view once a query is typed.
                    AllPdf.callback?.onSearchToggled(false)
                    searchResults.clear()
                    for (i in allPdfViewModel.allItems) {
                        Log.i(logTag, "searchAllPdf: for each ")
                        // Rows without a PDF path are folders and are matched by folder name. For
                        // example, "Invoice.pdf" matches both "voice" and "VOICE" through the
                        // case-insensitive test.
                        val pdfName = if (i.pdfPath.isNotEmpty()) File(i.pdfPath).name else i.folderName
                        // Check if the file name, in lower, upper or original case, contains the search query
                        if ((pdfName.contains(word, ignoreCase = true)) ||
                            (pdfName.uppercase(Locale.ROOT).contains(word)) ||
                            (pdfName.contains(word))) {
                            searchResults.add(i)
                        }
                    }
                    adapter?.replaceItems(searchResults)
                    AllPdf().getCurrent()?.showEmptyView(searchResults.isEmpty())
                }
            }
        } 
        // Handle Home tab
        else if (isVisible && Home().getCurrent()?.isVisible == true) {
            binding.searchIcon.setImageResource(if (binding.searchEditText.text.isEmpty()) R.drawable.search else R.drawable.crossicon)
            // Skipped while onSearchIconClick is clearing the Home search.
            if (!Home.isBusy) {
                query?.let { word ->
                    Log.i(logTag, "searchMyPdf: ")
                    val adapter = Home().getCurrent()?.homeAdapter
                    searchResults.clear()
                    if (word.isEmpty()) {
                        val homeFragment = Home().getCurrent()
                        // With empty text, the add button comes back only outside a folder. Any
                        // typed text hides it.
                        binding.crossPlusView.visibility =
                            if (homeFragment != null && !homeFragment.isInsideFolder) View.VISIBLE else View.GONE
                    } else {
                        binding.crossPlusView.visibility = View.GONE
                    }
                    if (word.isEmpty()) {
                        Home().getCurrent()?.pdfList?.run { clear(); addAll(homeViewModel.items) }
                        adapter?.updateList(homeViewModel.items)
                        if (homeViewModel.items.isEmpty()) {
                            Home().getCurrent()?.showEmptyView(true)
                        } else Home().getCurrent()?.showEmptyView(false)
                    } else {
                        Home.callback?.onSearchToggled(false)
                        // The adapter is captured before the search starts. When the results
                        // arrive they replace pdfList and the adapter's list, so a slower, older
                        // query can overwrite a newer one.
                        CoroutineScope(Dispatchers.IO).launch {
                            val results = homeViewModel.search(word.toString())
                            withContext(Dispatchers.Main) {
                                // Home's rows index pdfList, so it holds what the tab shows.
                                Home().getCurrent()?.pdfList?.run { clear(); addAll(results) }
                                adapter?.updateList(results)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the checked AllPdf rows. It does nothing when the
     * current fragment reports an empty selection, or while a search is running.
     */
    private fun confirmDelete() {
        if (AllPdf().getCurrent()?.selectedList?.isEmpty() == true)
        {
            return
        }
        if (!AllPdf.isSearching) {
            // The rows checked now: a search's row numbers are not the full list's, and the search is cleared before the answer.
            val chosen = AllPdf().getCurrent()?.let { pdf -> pdf.selectedList.mapNotNull { pdf.adapter?.items?.getOrNull(it) } } ?: emptyList()
            ImageToPdfFunctions.deleteDialog(requireContext(), false, false) { result ->
                if (result == "yes") {
                    Log.i(logTag, "Base Fragment performDelete: 481")
                    if (AllPdf().getCurrent()?.selectedList?.isNotEmpty() == true) {
                        val progressDialog = ImageToPdfFunctions.createProgressDialog(requireContext(), View.GONE)
                        progressDialog.dialog?.show()
                        // Maps each chosen file to its index in allItems by pdfPath. For example,
                        // if the visible rows are [b.pdf, d.pdf] and row 1 is checked, the
                        // position is d.pdf's index in allItems, say 3. A file no longer there
                        // maps to -1.
                        val positions = ArrayList(chosen.map { c -> allPdfViewModel.allItems.indexOfFirst { it.pdfPath == c.pdfPath } })
                        // The selection is cleared before the delete starts. The delete runs in
                        // lifecycleScope, so it is cancelled with the fragment's lifecycle. The
                        // selection bar is hidden on the main thread afterwards.
                        AllPdf().getCurrent()?.adapter?.clearSelection()

                        lifecycleScope.launch(Dispatchers.IO) {
                            allPdfViewModel.delete(positions)
                            withContext(Dispatchers.Main) {
                                hideMultiSelectViews()
                                progressDialog.dialog?.dismiss()
                            }
                        }
                    }
                }
            }.show()
        }
    }

    /**
     * Clears the search only when there is text, so an already empty box is left alone.
     */
    private fun clearSearchText() {
        if (binding.searchEditText.text.length > 0)
        {
            binding.searchEditText.setText("")
            binding.searchEditText.clearFocus()

        }
    }


    /**
     * Collapses the menu by limiting the animation to frame 0 and resuming at 20x speed, which
     * returns the button to its resting frame.
     */
    private fun closeMenu() {
        if (menuOpen) {
            menuOpen = false
            binding.camera.visibility = View.INVISIBLE
            binding.touchAbleView.visibility = View.GONE
            binding.gallery.visibility = View.INVISIBLE
            binding.animation.setMinAndMaxFrame(0, 0)
            binding.animation.setSpeed(20F)
            binding.animation.resumeAnimation()
        }
    }

    // ===== Back/exit handling =====
    private fun handleBackPress() {
        if (menuOpen) {
            closeMenu()
        } else {
            if (binding.searchEditText.hasFocus() && binding.searchEditText.text.isEmpty()) {
                binding.searchEditText.clearFocus()
                binding.root.requestFocus()
                binding.crossPlusView.visibility = View.VISIBLE
                return
            }
            if (binding.searchEditText.text.isNotEmpty()) {
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                binding.root.requestFocus()
            } else if (selectedTab == 0) {
                if (!exitPending) {
                    val allPdfFragment = AllPdf().getCurrent()
                    // handleBack returning true means the tab consumed the press, for example by
                    // leaving a folder or a selection. A missing fragment also ends the press.
                    // While an exit is pending, the tab is skipped so the second press exits.
                    if (allPdfFragment == null || allPdfFragment.handleBack()) return
                }
                handleExit()
            } else {
                if (!exitPending) {
                    val homeFragment = Home().getCurrent()
                    if (homeFragment == null || homeFragment.handleBack()) return
                }
                handleExit()
            }
        }
    }

    /**
     * First call shows the exit message and opens a 3000 ms window. A second call inside that
     * window resets settings and closes the task.
     */
    private fun handleExit() {
        if (exitPending) {
            ImageToPdfFunctions.resetSettings(requireContext())
            (requireActivity() as MainActivity).finishAffinity()
        } else {
            exitPending = true
            binding.exitMsg.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ clearExitPending() }, 3000)
        }
    }

    private fun clearExitPending() { exitPending = false }

    /**
     * Returns the toolbar to normal mode: hides the back arrow, count and Select all, shows search
     * and the add button, restores the sort icon, re-enables pull-to-refresh and ends AllPdf
     * selection mode. Exceptions are only logged.
     */
    fun hideMultiSelectViews() {
        try {
            binding.backHome.visibility = View.GONE
            AllPdf().getCurrent()?.binding?.swipeToRefresh?.isEnabled = true

            binding.heading.visibility = View.GONE
            binding.crossPlusView.visibility = View.VISIBLE
            binding.selectAll.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.sortingClick.setImageResource(R.drawable.sorting)
            AllPdf().getCurrent()?.isSelectionMode = false
        } catch (_: Exception) { Log.i(logTag, "multipleSelectedViewsHide: ") }
    }

    /** The selection bar of either tab (the reverse of hideMultiSelectViews): the count, Select all, back; the sort icon deletes. */
    fun showMultiSelectViews(count: Int) {
        binding.backHome.visibility = View.VISIBLE
        binding.heading.visibility = View.VISIBLE
        binding.heading.text = count.toString()
        binding.crossPlusView.visibility = View.GONE
        binding.selectAll.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        binding.sortingClick.setImageResource(R.drawable.deleteicon)
    }

    // ===== Helpers =====
    private fun animateSearchBar(show: Boolean) {
        if (show) {
            if (binding.searchEditText.text.isEmpty()) {
                binding.searchView.animate().translationY(-binding.searchView.height.toFloat())
                    .setInterpolator(AccelerateInterpolator(2f))
                binding.consForTab.animate().translationY(-binding.searchView.height.toFloat())
                    .setInterpolator(AccelerateInterpolator(2f))


                binding.myViewPager.animate().translationY(-binding.searchView.height.toFloat())
                    .setInterpolator(AccelerateInterpolator(2f))

                if ( binding.nativeContainer.visibility == View.VISIBLE) {
                    binding.nativeContainer.animate().translationY(-binding.searchView.height.toFloat())
                        .setInterpolator(AccelerateInterpolator(2f))
                }

                setMargins(binding.myViewPager, dpToPx(8), dpToPx(-55))
            }
        } else {
            binding.searchView.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            binding.consForTab.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            binding.myViewPager.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            if ( binding.nativeContainer.visibility == View.VISIBLE) {
                binding.nativeContainer.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            }
            setMargins(binding.myViewPager, dpToPx(8), 0)
        }
    }
    /**
     * Puts l in the top margin and t in the bottom margin, with left and right at zero. Views
     * without margin params are left unchanged.
     */
    private fun setMargins(view: View, l: Int, t: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, l, 0, t)
            view.requestLayout()
        }
    }
    /**
     * Converts dp to pixels using the screen density and truncates toward zero. For example, at
     * density 2.625, 8dp is 21px and -55dp is -144.375, which becomes -144.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context?.resources?.displayMetrics).toInt()


    /**
     * Ignored for premium users or a hidden or detached fragment. Otherwise the ad is stored on
     * NativeAdLoader before the loader is asked to show it.
     */
    override fun onNativeAdReady(nativeAd: NativeAd?) {
        if (BillingManager.premium || !isVisible || isDetached) return

        NativeAdLoader.nativeAd = nativeAd
        NativeAdLoader(requireActivity()).showAdMobNative(
            binding.nativeContainer,
            binding.flAdplaceholder,
            binding.loadingadtext,
            1,
            this
        )
    }


    /**
     * Tab fragments call this through their static callback to hide or restore the search bar.
     */
    override fun onSearchToggled(show: Boolean) {
        animateSearchBar(show)
    }
}
