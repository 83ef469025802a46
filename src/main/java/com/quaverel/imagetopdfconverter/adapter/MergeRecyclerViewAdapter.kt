/*
 * Shows the PDFs chosen for merging as a list that can be reordered by drag, each row with a
 * thumbnail, name, date and size taken from its pdfPath. A touch on the drag handle goes to
 * MergeTouchListener, which receives this adapter and the holder. The drag callback then calls
 * onItemMove, which reorders items in place with adjacent swaps. When a drag ends, onItemClear
 * schedules a full rebind, so every row's delete action gets its current position again. Deletes
 * pass through a 500 ms debounced MergeDeleteAction.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.adapter.actions.MergeDeleteAction
import app.adapter.actions.MergeTouchListener
import app.database.ImageItem
import app.listeners.DragStartListener
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.utils.ItemMoveCallback
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.util.Collections

class MergeRecyclerViewAdapter(
    val items: MutableList<ImageItem>,
    @JvmField val dragListener: DragStartListener,
    var activity: Activity,
    val listener: ItemRenameListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.DragStateListener {


    /**
     * Moves are ignored if either index is past the end. Adjacent swaps shift the other items by
     * one. Example: moving 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition <= items.size - 1 && toPosition <= items.size - 1) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }

            // A single move notification matches the net effect of all the swaps.
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dragHandle: ImageView = itemView.findViewById(R.id.rearrange)
        var deleteButton: ImageView = itemView.findViewById(R.id.deleteClick)
        val thumbnail: ImageView = itemView.findViewById(R.id.iconImg)
        val nameText: TextView = itemView.findViewById(R.id.pdfNameTxt)
        val sizeText: TextView = itemView.findViewById(R.id.pdfSizeTxt)
        val dateText: TextView = itemView.findViewById(R.id.lastModeifiedTxt)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newHolder = holder as MyViewHolder
        newHolder.thumbnail.clipToOutline = true
        // Encrypted files always show the lock icon. Otherwise the first image is shown
        // centre-cropped, or the generic PDF icon if there is none.
        if (items[position].encryption) {
            Glide.with(activity)
                .load(R.drawable.locked_pdf)
                .override(200, 100) // Set the target width and height for your thumbnail.
                .thumbnail(0.1f) // Load a low-resolution thumbnail first.
                .into(newHolder.thumbnail)
            newHolder.thumbnail.scaleType =
                ImageView.ScaleType.CENTER_INSIDE
        } else {
            if (items[position].firstImagePath.isEmpty()) {
                Glide.with(activity)
                    .load(R.drawable.pdficonnew)
                    .thumbnail(0.2f) // Load a low-resolution thumbnail first.
                    .into(newHolder.thumbnail)
                newHolder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                Glide.with(activity)
                    .load(items[position].firstImagePath)
                    .thumbnail(0.2f) // Load a low-resolution thumbnail first.
                    .into(newHolder.thumbnail)
                newHolder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // The name, date and size all come from pdfPath, not from firstImagePath.
        val type = File(items[position].pdfPath)
        newHolder.nameText.text = type.name
        // The flag false makes formatDate work from the file path, as it does for file rows in the
        // other adapter.
        newHolder.dateText.text = ImageToPdfFunctions.formatDate(type.absolutePath, activity, false)
        newHolder.sizeText.text = ImageToPdfFunctions.formatFileSize(type.absolutePath, activity)

        // The holder is passed so the touch listener can start a drag for this exact row.
        newHolder.dragHandle.setOnTouchListener(MergeTouchListener(this, newHolder))

        // The position captured here goes stale after a drag. The delayed rebind in onItemClear
        // replaces it.
        newHolder.deleteButton.setOnClickListener(DebouncedClickListener(500L, action = MergeDeleteAction(this, position, newHolder)))
    }

    /**
     * Nothing is needed when a drag starts. Items are only reordered as onItemMove reports each
     * step.
     */
    override fun onItemSelected() {}

    override fun onItemClear() {
        // Runs 300 ms after the drag ends, on the main thread, rebinding all rows so positions
        // captured during bind match the new order.
        Handler(Looper.getMainLooper()).postDelayed({ notifyDataSetChanged() }, 300)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.mergereycleritem, viewGroup, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reports a renamed item by its position and new path.
     */
    interface ItemRenameListener {
        fun onItemRenamed(position: Int, newFilePath: String)
    }
}
