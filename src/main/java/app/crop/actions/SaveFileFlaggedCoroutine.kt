/*
 * Calls reloadCropImage on the given file with true as the second argument.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import java.io.File

suspend fun saveFileFlaggedCoroutine(fragment: CropFragment, file: File) {
    fragment.reloadCropImage(file, true)
}
