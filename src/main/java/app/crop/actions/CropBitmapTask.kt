/*
 * Scales a super-resolution bitmap at the given offsets, saves it as a timestamped JPEG, stores
 * the path on the current crop page, then finishes on the main thread.
 */
package app.crop.actions

import com.huawei.hms.mlsdk.textimagesuperresolution.MLTextImageSuperResolution
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import mlcommon.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CropBitmapTask(
    private val fragment: CropFragment,
    private val resolution: MLTextImageSuperResolution,
    private val left: Int?,
    private val top: Int?,
    private val result: BitmapHolder
) {
    suspend fun run() {
        // Both offsets must be set, since a null left or top throws before anything is saved.
        var scale = fragment.scaleBitmap(
            resolution.bitmap,
            left!!,
            top!!
        )

        val file = ImageToPdfFunctions.saveBitmap(
            fragment.requireContext(),
            scale,
            ImageToPdfFunctions.getTimestamp() + ".jpg", "crop", ""
        )
        // Both bitmaps are recycled after saving, so neither may be drawn or read afterwards.
        if (!resolution.bitmap.isRecycled) {
            resolution.bitmap.recycle()
        }
        if (scale != null && !scale.isRecycled) {
            scale.recycle()
        }
        if (file != null) {
            // An out-of-range currentIndex, such as -1 or pages.size, skips the path update
            // instead of throwing.
            if (fragment.currentIndex < fragment.pages.size && fragment.currentIndex >= 0) {
                val model = fragment.pages[fragment.currentIndex]
                model.cropFilePath = file.absolutePath
            }
        }

        withContext(Dispatchers.Main) {
            CropDismissTask(fragment, result).run()
        }
    }

}
