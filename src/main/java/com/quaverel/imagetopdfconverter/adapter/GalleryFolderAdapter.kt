/*
 * Lists gallery folders with a name, an image count and a divider, and starts a background load
 * for each folder that has images. The given list is copied into folders once, and no method here
 * replaces it. Each bind checks the position and launches GalleryFolderBindCoroutine on the IO
 * dispatcher with this adapter, the position and the holder. It fills in the text at once and
 * sends taps through a 500 debounce to GalleryFolderSelectAction.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.GalleryFolderBindCoroutine
import app.adapter.actions.GalleryFolderSelectAction
import app.model.GalleryFolderModel
import app.ui.DebouncedClickListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryFolderAdapter(
    val context: Context,
    val listener: FolderClickListener,
    newList: List<GalleryFolderModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var folders: ArrayList<GalleryFolderModel> = ArrayList()
    var selectedText: TextView? = null
    var selectedImage: ImageView? = null

    init {
        folders.addAll(newList)
    }

    interface FolderClickListener {
        fun onFolderClick(pos: Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val folderImage: ImageFilterView = view.findViewById(R.id.folderImg)
        val borderImage: ImageFilterView = view.findViewById(R.id.borderImageView)
        val folderNameView: TextView = view.findViewById(R.id.folderName)
        val imageCountView: TextView = view.findViewById(R.id.noOfImages)
        val lineView: View = view.findViewById(R.id.lineFolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Only errors thrown while binding on this thread reach the handlers below: index errors
        // are ignored, and memory or other errors show a toast. Failures inside the launched load
        // do not come here.
        try {
            // Positions outside folders are skipped and leave the row as it was.
            if (position < folders.size && position >= 0) {
                val path = folders[position]
                if (path.pathsList.size > 0) {
                    // A fresh scope is made per bind and not stored, so nothing here cancels the
                    // load. Folders with an empty pathsList start no load.
                    CoroutineScope(Dispatchers.IO).launch {
                        GalleryFolderBindCoroutine(this@GalleryFolderAdapter, position, holder).load()
                    }
                }
                // The divider is hidden only under the last folder, e.g. at position 2 when there
                // are 3 folders.
                if (position == folders.size - 1) {
                    holder.lineView.visibility = View.GONE
                } else {
                    holder.lineView.visibility = View.VISIBLE
                }
                holder.folderNameView.text = folders[position].folderName
                holder.imageCountView.text = folders[position].pathsList.size.toString()
                holder.itemView.setOnClickListener(
                    DebouncedClickListener(
                        500,
                        GalleryFolderSelectAction(this, holder, position)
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
            LayoutInflater.from(parent.context).inflate(R.layout.galleryfolderitem, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return folders.size
    }

}
