package app.editing.actions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a screenshot, then navigates to the create-PDF screen on the main thread
 */
suspend fun EditingFragment.NavigateAfterLoadCoroutine() {
    // The screenshot is saved on the calling dispatcher, before the switch, so the navigation
    // below runs only after it returns.
    EditingFragment.saveScreenShot(this@NavigateAfterLoadCoroutine)

    withContext(Dispatchers.Main) {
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
