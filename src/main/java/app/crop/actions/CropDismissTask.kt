/*
 * Closes the progress dialog, then moves right or left by isNavigatingForward when not processing,
 * or calls showDialogIfHidden otherwise; the result bitmap is recycled in every branch.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import mlcommon.BitmapHolder

class CropDismissTask(
    private val fragment: CropFragment,
    private val result: BitmapHolder
) {
    fun run() {
        fragment.progressDialog?.dialog?.dismiss()

        if (fragment.isNavigatingForward && !fragment.isProcessing) {
            fragment.moveRight()
        } else if (!fragment.isNavigatingForward && !fragment.isProcessing) {
            fragment.moveLeft()
        } else {
            fragment.showDialogIfHidden()
        }
        if (!result.bitmap.isRecycled) {
            result.bitmap.recycle()
        }
    }

}
