/*
 * Shows gallery images with a selection icon and loads each picture in the background through
 * GalleryRecyclerBindCoroutine. All loads run in one scope owned by the adapter, and each holder
 * keeps its current job. A job is cancelled when its holder is rebound or recycled, and every
 * pending job is cancelled when the adapter leaves its RecyclerView. Row taps go to
 * GalleryPreviewAction and icon taps to GalleryToggleSelectAction, both debounced; updateImages
 * replaces the images list in place.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.GalleryPreviewAction
import app.adapter.actions.GalleryRecyclerBindCoroutine
import app.adapter.actions.GalleryToggleSelectAction
import app.model.ImageModel
import app.selection.SelectionState
import app.ui.DebouncedClickListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.io.File

class GalleryRecycler(
    val context: Context,
    val listener: OnItemClickListener,
    newList: List<ImageModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var images: ArrayList<ImageModel> = ArrayList()
    /**
     * When true, every row shows the checked icon regardless of its own isSelected flag.
     */
    var selectionMode = false

    /**
     * SupervisorJob keeps one failed load from cancelling the others, and the IO dispatcher keeps
     * loads off the main thread.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        images.clear()
        images.addAll(newList)
    }


    interface OnItemClickListener {
        fun onItemClick(
            file: File,
            position: Int,
            selectionState: SelectionState,
            source: String
        ): Int
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainImage: ImageView = view.findViewById(R.id.mainImg)
        val selectionImage: ImageView = view.findViewById(R.id.selectionImg)
        /**
         * The job of the load started at the latest bind; it is null once the holder is recycled.
         */
        var loadJob: Job? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Only errors thrown during this synchronous bind are caught, index errors silently and
        // others with a toast. Failures inside the launched load do not reach these handlers.
        try {
            if (position < images.size && position >= 0) {
                // Image loading starts on every bind in the adapter's scope, replacing any earlier
                // load for this holder. The icon and listeners below are set straight away, without
                // waiting for it.
                holder.loadJob?.cancel()
                holder.loadJob = loadScope.launch {
                    GalleryRecyclerBindCoroutine(this@GalleryRecycler, position, holder).load()
                }
                if (images[position].isSelected || selectionMode) {
                    holder.selectionImage.setImageResource(R.drawable.checked)
                } else {
                    holder.selectionImage.setImageResource(R.drawable.unselected_gallery)
                }
                holder.itemView.setOnClickListener(
                    DebouncedClickListener(
                        500,
                        GalleryPreviewAction(this, position)
                    )
                )
                holder.selectionImage.setOnClickListener(

                    DebouncedClickListener(
                        500,
                        GalleryToggleSelectAction(this, position, holder)
                    )
                )
            }
        } catch (_: IndexOutOfBoundsException) {
        } catch (e: OutOfMemoryError) {
            Toast.makeText(context, context.getString(R.string.someimagesarecorroupt), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.someimagesarecorroupt), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.gallery_recycler_item, parent, false)
        return ViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            // Cancelling here ends a pending load once the holder is recycled. Clearing the field
            // means the next bind has no finished job to cancel.
            holder.loadJob?.cancel()
            holder.loadJob = null
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // cancelChildren stops running loads but leaves the scope active, so binds after a
        // reattach still launch loads.
        loadScope.coroutineContext.cancelChildren()
    }

    /**
     * A unique view type per position pools holders separately for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Reported as removing every old row and inserting every new one, e.g. replacing 10 images
     * with 4 removes 0..9 and then inserts 0..3, so every row rebinds.
     */
    fun updateImages(list: List<ImageModel>) {
        val currentSize = images.size
        images.clear()
        images.addAll(list)
        notifyItemRangeRemoved(0, currentSize)
        notifyItemRangeInserted(0, images.size)
    }

}
