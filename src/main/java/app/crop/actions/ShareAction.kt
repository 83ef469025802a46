/*
 * Gated by the tap flag and isImageLoading, this clears the tap flag and logs a share event. When
 * there is at least one page and a progress dialog, it marks the fragment as processing and calls
 * handleCropResult.
 */
package app.crop.actions

import android.util.Log
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment

class ShareAction(private val fragment: CropFragment) : () -> Unit {
    override fun invoke() {
        Log.i("AmbLogs", "btnDone 2 ")
        if (MainActivity.isTapAllowed) {
            if (!fragment.isImageLoading) {
                MainActivity.isTapAllowed = false
                (fragment.requireActivity() as MainActivity).postDelayedAction()
                (fragment.requireActivity() as MainActivity).logEvent("crop_share")
                if (fragment.pages.isNotEmpty()) {
                    fragment.progressDialog?.let {
                        // isProcessing is set only on this path and before handleCropResult runs;
                        // an empty page list or a null dialog leaves it unchanged.
                        fragment.isProcessing = true
                        fragment.handleCropResult(it, fragment.isPreview)
                    }
                }
            }
        }
    }
}
