package app.filter

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Prepares the correction panel for the current page. copyEditingFilters runs on the caller's
 * dispatcher, then all view work moves to the main thread. There it shows the correction controls
 * and hides the filter list. It then sets the counter and selected preset, applies the page's
 * stored brightness, contrast and details, selects the brightness tab and loads the preview.
 */
suspend fun initDetailsCoroutine(fragment: FilterFragment) {
    FilterFragment.copyEditingFilters(fragment)
    withContext(Dispatchers.Main) {
        // Configure visibility of views based on editedFilters size
        fragment.binding.applyToAllImages.visibility = if (fragment.editedFilters.size == 1 || fragment.editedFilters.size == 0) View.GONE else View.VISIBLE
        fragment.binding.correctionBottomView.visibility = View.VISIBLE
        fragment.binding.filterRecyclerView.visibility = View.GONE

        // With no pages or an out-of-range position, the panel stays visible but nothing else is
        // set.
        if (fragment.editedFilters.isEmpty()) return@withContext
        if (fragment.position !in fragment.editedFilters.indices || fragment.position < 0) return@withContext

        // position is zero-based, so position 0 of 3 pages shows 1/3.
        fragment.binding.countingTxtView.text = "${fragment.position + 1}/${fragment.editedFilters.size}"
        fragment.selectedFilter = fragment.editedFilters[fragment.position].filterPosition
        FilterFragment.applyBrightness(
            fragment,
            (fragment.editedFilters[fragment.position].brightness - 100).toFloat(),
            true
        )
        FilterFragment.applyColorCorrection(
            fragment,
            (fragment.editedFilters[fragment.position].contrast - 100).toFloat(),
            (fragment.editedFilters[fragment.position].brightness - 100).toFloat(),
            (fragment.editedFilters[fragment.position].details - 100).toFloat(),
            true
        )
        FilterFragment.applyDetailCorrection(
            fragment,
            (fragment.editedFilters[fragment.position].details - 100).toFloat(),
            (fragment.editedFilters[fragment.position].brightness - 100).toFloat(),
            (fragment.editedFilters[fragment.position].contrast - 100).toFloat(),
            true
        )
        FilterFragment.selectBrightnessTab(fragment)
        FilterFragment.loadPreview(fragment, File(fragment.editedFilters[fragment.position].filePath))
    }
}
