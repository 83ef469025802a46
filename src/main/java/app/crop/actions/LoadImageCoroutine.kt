/*
 * Loads the file into the magnifier with Glide, using the fragment's context, and returns the
 * target that into gives back.
 */
package app.crop.actions

import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import java.io.File

suspend fun loadImageCoroutine(fragment: CropFragment, file: File) =
    Glide.with(fragment.requireContext()).load(file).into(fragment.binding.myMagnifier)
