/*
 * Frees the source bitmap and the corrected bitmap of a skew-correction result, checking each
 * first so a bitmap already recycled is not recycled again.
 */
package app.crop.actions

import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult
import mlcommon.BitmapHolder

class RecycleSkewResultCoroutine(private val bitmapHolder: BitmapHolder, private val skewResult: MLDocumentSkewCorrectionResult) {
    fun run() {
        val bitmap = bitmapHolder.getBitmap()
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        if (!skewResult.getCorrected().isRecycled) {
            skewResult.getCorrected().recycle()
        }
    }
}
