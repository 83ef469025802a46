/*
 * Shows the images picked on the home screen in a reorderable list before merging, and wires the
 * back and next buttons. onCreate copies Home.selectedImages into the shared selectedItems list on
 * an IO coroutine, then builds the adapter and drag helper on the main thread. Until that
 * finishes, touchHelper is unset, and onStartDrag guards against that. onCreateView registers a
 * back-press callback on the activity and observes progress from the mergeInstance created in
 * onCreate. Every pop path checks that this fragment is still the current destination.
 */
package com.quaverel.imagetopdfconverter.fragment.brivaDexFragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.allpdf.actions.PdfTaskObserver
import app.database.FolderPdfDao
import app.model.DialogeModel
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerViewAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentBrivaDexBinding
import com.quaverel.imagetopdfconverter.fragment.home.Home
import com.quaverel.imagetopdfconverter.utils.ItemMoveCallback
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.AppState
import merge.MergeClass
import brivadex.BackNavigationAction
import brivadex.BrivaDexAction
import app.listeners.DragStartListener
import app.database.ImageItem

class BrivaDexFragment : Hilt_BrivaDexFragment(), DragStartListener, MergeRecyclerViewAdapter.ItemRenameListener {


    lateinit var binding: FragmentBrivaDexBinding


    private lateinit var adapterMerger: MergeRecyclerViewAdapter
    private lateinit var touchHelper: ItemTouchHelper
    @JvmField var isPaused: Boolean = false
    /**
     * Holds the callback registered in onCreateView, so it can be replaced when the view is
     * re-created and removed in onDestroy.
     */
    private var callback: OnBackPressedCallback? = null
    @JvmField var helper: FolderPdfDao? = null
    @JvmField var pendingFlag:Boolean = false

    companion object {
        /**
         * Shared through the companion, so the list outlives any one fragment and is refilled from
         * Home.selectedImages in onCreate.
         */
        val selectedItems = ArrayList<ImageItem>()

        /**
         * Created again in each onCreate; because it lives in the companion, the latest fragment's
         * instance replaces any earlier one.
         */
        var mergeInstance: MergeClass?=null



        /**
         * Acts only while taps are allowed and clears the flag, so a quick repeated back press does
         * nothing more. Pops only while this fragment is current.
         */
        fun popBackIfVisible(fragment: BrivaDexFragment) {
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                (fragment.activity as MainActivity?)?.postDelayedAction()
                val navController = fragment.findNavController()
                // Checking the destination avoids popping some other screen when the press arrives
                // after navigation has already moved on.
                if (navController.currentDestination?.id == R.id.brivaDexFragment) {
                    navController.popBackStack()
                }
            }
        }
    }


    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        try {
            // touchHelper is assigned only after onCreate's coroutine reaches the main thread, so
            // a drag requested before then, or with a null holder, is ignored.
            if (::touchHelper.isInitialized && viewHolder != null) {
                touchHelper.startDrag(viewHolder)
            }
        } catch (e: Exception) {
            // A failure to start the drag is logged and swallowed.
            Log.i("AmbLogs", "requestDrag: ${e.message}")
        }
    }

    override fun onItemRenamed(position: Int, newSourceList: String) {
        // Removes an entry only when 0 <= position < size; with 3 items, position 3 or -1 changes
        // nothing.
        if ((position < selectedItems.size) && (position >= 0)) {
            selectedItems.removeAt(position)

        }

    }

    var workManager: WorkManager? = null
    var currentFolder: Int = 0
    @JvmField var adHandle: DialogeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments or a missing key leave currentFolder at 0.
            currentFolder = it.getInt("currentFolder", 0)
        }
        AppState.isActive = false

        binding.backHome.setOnClickListener(
            DebouncedClickListener(
                500L,
                BackNavigationAction(this)
            )
        )

        binding.btnNext.setOnClickListener(
            DebouncedClickListener(
                500L,
                BrivaDexAction(this)
            )
        )
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first makes selectedItems match Home.selectedImages instead of appending to
            // what an earlier fragment left.
            selectedItems.clear()
            selectedItems.addAll(Home.selectedImages)
            withContext(Dispatchers.Main) {
                // The adapter gets Home.selectedImages itself, not the selectedItems copy.
                adapterMerger = MergeRecyclerViewAdapter(
                    Home.selectedImages,
                    this@BrivaDexFragment,
                    requireActivity(),
                    this@BrivaDexFragment
                )
                touchHelper = ItemTouchHelper(ItemMoveCallback(adapterMerger))
                touchHelper.attachToRecyclerView(binding.recyclerView)
                binding.recyclerView.adapter = adapterMerger
            }
        }

        mergeInstance = MergeClass(requireContext())
        // When the dialog reports "hide", the screen pops itself, but only while it is still the
        // current destination.
        adHandle = ImageToPdfFunctions.createCancellableProgressDialog(requireContext()) { message ->
            if (message == "hide") {
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.brivaDexFragment) {
                    navController.popBackStack()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).logEvent("merge_next_fragment")
        try {
            // The old callback is removed before a new one is made, so re-creating the view
            // doesn't stack callbacks on the dispatcher.
            callback?.remove()
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackIfVisible(this@BrivaDexFragment)
                }
            }
            // With the activity as lifecycle owner, the callback outlives this view, so onDestroy
            // removes it explicitly.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback!!)
        }catch (e:Exception){
            Log.i("AmbLogs", "myBackPress: ")
        }

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Observing with viewLifecycleOwner ends the updates when the view is destroyed; if
        // mergeInstance is null, nothing is observed.
        mergeInstance?.progressLiveData?.observe(viewLifecycleOwner,PdfTaskObserver(this,1))

        return binding.root
    }

    override fun onDestroy() {
        callback?.let {
            // Disabling and removing detaches the callback from the activity's dispatcher, which
            // would otherwise still hold it after this fragment is destroyed.
            it.isEnabled = false
            it.remove()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }


}
