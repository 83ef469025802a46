/*
 * Builds a Glide thumbnail request for a gallery folder's first image and attaches it to that
 * folder's row image on the main thread.
 */
package app.adapter.actions

import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.adapter.GalleryFolderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryFolderBindCoroutine(
    private val adapter: GalleryFolderAdapter,
    private val position: Int,
    private val holder: GalleryFolderAdapter.ViewHolder
) {
    suspend fun load() {
        // Throws IndexOutOfBoundsException if the folder's pathsList is empty, since index 0 is
        // read without a check.
        val request = Glide.with(adapter.context)
            .load(adapter.folders[position].pathsList[0].file)
            .override(100, 100)
        // Glide's into must run on the main thread, so only this step switches dispatchers.
        withContext(Dispatchers.Main) { request.into(holder.folderImage) }
    }
}
