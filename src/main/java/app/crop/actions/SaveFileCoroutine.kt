/*
 * Calls reloadCropImage on the given file with false as the second argument.
 */
package app.crop.actions

import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import java.io.File

suspend fun saveFileCoroutine(fragment: CropFragment, file: File) {
    fragment.reloadCropImage(file, false)
}
