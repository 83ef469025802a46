/*
 * Filters the home list by file name, or by folder name when the path is empty. Matches are
 * appended to the shared BaseFragment.searchResults, which is not cleared here. Then, on the main
 * thread, the empty view is toggled and the adapter receives the results and is marked as
 * filtered.
 */
package fragmentactions

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

suspend fun searchPdf(
    fragment: BaseFragment,
    query: CharSequence,
    adapter: HomeRecycler?
) {
    val dataList = fragment.homeViewModel.homePdfList

    dataList.forEach { pdfFolderModel ->
        val fileName = if (pdfFolderModel.pdfPath.isNotEmpty()) {
            File(pdfFolderModel.pdfPath).name
        } else {
            pdfFolderModel.folderName
        }
        val lower = fileName.lowercase(Locale.ROOT)
        val upper = fileName.uppercase(Locale.ROOT)

        // A query matches the lowercase, uppercase or unchanged name. For example, "report"
        // matches Report.pdf through the lowercase form, but "rePort" must appear exactly as
        // typed.
        if (lower.contains(query) || upper.contains(query) || fileName.contains(query)) {
            BaseFragment.searchResults.add(pdfFolderModel)
        }
    }

    withContext(Dispatchers.Main) {
        if (BaseFragment.searchResults.isEmpty()) {
            Home().getInstance()?.showEmptyView(true)
        } else {
            Home().getInstance()?.showEmptyView(false)
        }
        adapter?.updateList(BaseFragment.searchResults)
        adapter?.isFiltered = true
    }
}
