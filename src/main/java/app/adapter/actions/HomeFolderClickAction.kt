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
        // The first branch that matches wins, so the bounds check has to stay first to guard the
        // index reads below.
        when (true) {
            position >= recycler.items.size || position < 0 -> Unit
            // An item that has a pdfPath is opened for viewing instead of being selected.
            recycler.items[position].pdfPath.isNotEmpty() -> {
                val parentId = recycler.items[position].idParent
                recycler.listener.onItemAction(position ,"view")
            }
            else -> {
                Home().createFragment()?.parentFragment?.let {
                    if (it is BaseFragment) it.getBinding().bottomBar.visibility = View.GONE
                } ?: Unit
                // Folders are not selected while multi-selection is on; the tap is only logged.
                if (!recycler.selectionEnabled) recycler.listener.onItemSelected(position) else Log.i("AmbLogs","can not select folders ")
            }
        }
    }
}
