/*
 * Builds a Glide request for a gallery image's absolute path, downsized to 100 by 100, and
 * attaches it to the row's main image on the main thread.
 */
package app.adapter.actions

import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.adapter.GalleryRecycler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRecyclerBindCoroutine(
    private val recycler: GalleryRecycler,
    private val position: Int,
    private val holder: GalleryRecycler.ViewHolder
) {
    suspend fun load() {
        val request = Glide.with(recycler.context)
        .load(recycler.images[position].file.absolutePath)
        .override(100, 100)
        withContext(Dispatchers.Main) {
            request.into(holder.mainImage)
            // Crops the picture to the view's outline, such as a rounded background shape.
            holder.mainImage.setClipToOutline(true)}
    }
}
