package app.editing.actions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Skip or Apply button
 */
class SkipOrApplyAction(private val fragment: EditingFragment) : () -> Unit {
    override fun invoke() {
        // The isTapAllowed flag is cleared on the first tap, so a second tap does nothing until
        // something else sets it to true again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_skiporapplybtn")

            if (EditingFragment.imagesList.isEmpty()) {
                ImageToPdfFunctions.showSnackbar(fragment.binding.root, fragment.getString(R.string.pleaseaddimage), true)
            } else {
                // The dialog is dismissed after the job is launched, not when it finishes, so it
                // is shown for about 500 ms no matter how long the save takes.
                val progress = ImageToPdfFunctions.createProgressDialog(fragment.requireContext(), View.GONE)
                progress.dialog?.show()
                EditingFragment.hideStickerControls(fragment)
                Handler(Looper.getMainLooper()).postDelayed({
                    // save the page in the background and open the PDF screen
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        // The screenshot is saved on IO, and the navigation then switches itself
                        // back to the main thread.
                        fragment.NavigateAfterLoadCoroutine()
                    }
                    progress.dialog?.dismiss()
                }, 500)
            }
        }
    }
}
