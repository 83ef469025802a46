package app.home

import android.view.View
import app.database.FolderEntity
import app.model.GrandModel
import com.quaverel.imagetopdfconverter.adapter.HomeRecycler
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentBaseBinding
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home

// The names the Home helpers call, joined to the members that hold them.
fun Home.getFolderDao() = folderDao
fun Home.getHomeViewModel() = homeViewModel
fun BaseFragment.getBinding() = binding
val FolderEntity.id get() = foldersId
val HomeRecycler.isMultiSelect get() = isSelectionMode
fun HomeRecycler.submitList(list: List<GrandModel>) = updateList(list)
/**
 * The moving argument is ignored, and selection mode is always switched off.
 */
fun HomeRecycler.setMoveMode(moving: Boolean) = enableSelectionMode(false)
/**
 * Maps to selectAll, not to the mode toggle below.
 */
fun HomeRecycler.setSelectionEnabled(on: Boolean) = selectAll(on)
fun HomeRecycler.setSelectable(on: Boolean) = enableSelectionMode(on)
// The split's progress, under the names the Home helpers use.
var app.pdf.coroutines.SplitViewModel.dataIndex get() = currentIndex; set(v) { currentIndex = v }
/**
 * Plain renames: reads and writes go to the same fields of SplitViewModel.
 */
var app.pdf.coroutines.SplitViewModel.total get() = pageCount; set(v) { pageCount = v }
var app.pdf.coroutines.SplitViewModel.processed get() = progress; set(v) { progress = v }

// Bars of the base screen's selection mode that its layout does not hold.
val FragmentBaseBinding.d: View? get() = null
/**
 * Each of these getters is always null, so calls such as ?.visibility on these bars do nothing.
 */
val FragmentBaseBinding.u: View? get() = null
val FragmentBaseBinding.h: View? get() = null
val FragmentBaseBinding.moveIcon: View? get() = null
// The selection count on the base screen's bar.
val FragmentBaseBinding.selectedCountText get() = heading

/** The message goes to the screen's snackbar (an error one when isError). */
fun ImageToPdfFunctions.showToast(context: Any, message: String, view: View, isError: Boolean) = showSnackbar(view, message, isError)

// The rows the Home list shows while a search is typed.
val BaseFragment.Companion.mySearchList: List<GrandModel> get() = Home().getCurrent()?.homeAdapter?.folders ?: emptyList()
fun Home.getFolderEntity() = folderEntity
fun Home.setFolderEntity(entity: FolderEntity?) { folderEntity = entity }
/**
 * Also always null, like the bars above.
 */
val FragmentBaseBinding.selectionBar: View? get() = null
val FragmentBaseBinding.headerImage: View? get() = null
val FragmentBaseBinding.selectionHeader: View? get() = null
