/*
 * Handles a tap on a home list folder: out-of-range positions are ignored, folders with a
 * non-empty pdfPath always open, and other folders hide the parent BaseFragment's crossPlusView
 * and open only outside selection mode.
 */
package app.adapter.actions

import android.util.Log
import android.view.View
import com.quaverel.imagetopdfconverter.adapter.HomeRecycler
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home

class HomeFolderClickAction(
    private val position: Int,
    private val recycler: HomeRecycler
) : () -> Unit {
    override fun invoke() {
        when {
            // Guards against stale positions: for example, position 5 on a list of 5 folders does
            // nothing.
            position >= recycler.folders.size || position < 0 -> Unit
            recycler.folders[position].pdfPath.isNotEmpty() -> {
                recycler.listener.onItemOpened(position)
            }
            else -> {
                Home().getCurrent()?.parentFragment?.let {
                    if (it is BaseFragment) it.binding.crossPlusView.visibility = View.GONE
                } ?: Unit
                // In selection mode these folders cannot be opened, and the tap is only logged.
                if (!recycler.isSelectionMode) recycler.listener.onItemOpened(position) else Log.i("AmbLogs","can not select folders ")
            }
        }
    }
}
