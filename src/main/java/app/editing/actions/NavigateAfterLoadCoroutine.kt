package app.editing.actions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Saves every page's screenshot, then navigates to the create-PDF screen on the main thread
 */
suspend fun EditingFragment.NavigateAfterLoadCoroutine() {
    // The pager is moved through the pages one by one: leaving a page saves its screenshot, as a
    // page change does, so edits made while a page was not shown (a filter or correction applied
    // to all) reach its picture. Each move waits until the page is current and laid out with its
    // image and stickers.
    val shownPage = currentPosition
    for (page in EditingFragment.imagesList.indices) {
        withContext(Dispatchers.Main) { binding.myViewPager.setCurrentItem(page, false) }
        var waits = 0
        while (waits++ < 100 && withContext(Dispatchers.Main) {
                val shot = binding.myViewPager.findViewWithTag<View>("view$page")?.findViewById<View>(R.id.forScreenShot)
                currentPosition != page || shot == null || shot.width == 0 || shot.isLayoutRequested
            }) delay(50)
    }
    // The controls of a sticker selected as the last page loaded stay out of its picture.
    withContext(Dispatchers.Main) { EditingFragment.hideStickerControls(this@NavigateAfterLoadCoroutine) }
    // The screenshot is saved on the calling dispatcher, before the switch, so the navigation
    // below runs only after it returns.
    EditingFragment.saveScreenShot(this@NavigateAfterLoadCoroutine)

    withContext(Dispatchers.Main) {
        // Back to the page that was on screen, without saving the last page a second time.
        if (currentPosition != shownPage) { skipReload = true; binding.myViewPager.setCurrentItem(shownPage, false) }
        // perform navigation safely on main thread
        if (findNavController().currentDestination?.id == R.id.editingFragment) {
            // Both null and -1 mean there is no parent, and the next screen is always given -1 for
            // that case.
            if (this@NavigateAfterLoadCoroutine.parentId == null || this@NavigateAfterLoadCoroutine.parentId == -1) {
                val bundle = Bundle()
                bundle.putInt("currentFolder", this@NavigateAfterLoadCoroutine.currentFolder)
                bundle.putInt("parentId", -1)
                findNavController().navigate(R.id.action_editingFragment_to_createPdfFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putInt("parentId", this@NavigateAfterLoadCoroutine.parentId!!)
                bundle.putInt("currentFolder", this@NavigateAfterLoadCoroutine.currentFolder)
                findNavController().navigate(R.id.action_editingFragment_to_createPdfFragment, bundle)
            }
        }
    }
}
