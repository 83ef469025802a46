/*
 * Shows the pages of a project as image thumbnails in a RecyclerView and lets the user reorder
 * them by dragging or remove them with a cross button. In drag mode each row gets a long-click
 * handler and the cross is hidden; otherwise the cross is shown with a delete handler. Each move
 * reported by ItemMoveCallback swaps entries in three parallel lists, the pages plus their undo
 * and redo records, so a page and its history stay at the same index. When a drag ends, all rows
 * are rebound after a short delay.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.SortingDeleteClickListener
import app.adapter.actions.SortingLongClickListener
import app.listeners.DragStartListener
import app.model.UndoModel
import app.model.WholeProjectModel
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.utils.ItemMoveCallback
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.Collections

/**
 * myList, undoModel and redoModel are index-aligned and are reordered together, so they should
 * hold the same number of entries.
 */
class SortingRecyclerViewAdapter(
    val myList: MutableList<WholeProjectModel>,
    private val listener: AdapterListener,
    val mStartDragListener: DragStartListener,
 var activity: Activity?,
    private val dragMode: Boolean,
    val undoModel :MutableList<UndoModel>,
val redoModel : MutableList<UndoModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.DragStateListener {
    var hideBorder= false
    interface AdapterListener {

    }

    override fun onItemSelected() {

    }

    override fun onItemClear() {
        // Refresh the list shortly after a drag ends; a refresh during the drag would recycle the
        // dragged row and end the drag.
        Handler(Looper.getMainLooper()).postDelayed({
            notifyDataSetChanged()}, 200)
    }

    /**
     * Moves an entry by repeated neighbour swaps. For example, moving 1 to 3 swaps (1,2) then
     * (2,3), so the item ends at 3 and the old items 2 and 3 shift down to 1 and 2. Only myList is
     * range-checked, so the undo and redo lists must be at least as long. Any exception thrown by
     * a swap is swallowed.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            if (myList.size > fromPosition && myList.size > toPosition && fromPosition >= 0 && toPosition >= 0) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(myList, i, i + 1)
                        Collections.swap(undoModel, i, i + 1)
                        Collections.swap(redoModel, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(myList, i, i - 1)
                        Collections.swap(undoModel, i, i - 1)
                        Collections.swap(redoModel, i, i - 1)
                    }
                }
                // This animates only the moved row, so other rows keep their old bound positions
                // until onItemClear rebinds them.
                notifyItemMoved(fromPosition, toPosition)
            }
        } catch (e: Exception) {
        }
    }


    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is an adapter-created MyViewHolder, so the cast holds; activity must be
        // non-null by the time rows are bound.
        val myHolder = holder as MyViewHolder
        if (hideBorder){
            myHolder.borderImage.visibility = View.GONE
        }
        // With clipToOutline set, the image is clipped to the view's outline shape.
        myHolder.mainImage.clipToOutline = true

        if (dragMode) {
            Glide.with(activity!!).load(myList[position].filePath)
                .thumbnail(0.2f).into(myHolder.mainImage)
            myHolder.mainImage.scaleType = ImageView.ScaleType.CENTER_CROP
            myHolder.crossImage.visibility = View.GONE

            myHolder.itemView.setOnLongClickListener(SortingLongClickListener(this,myHolder))}

            else
            {
                Glide.with(activity!!).load(myList[position].filePath)
                    .thumbnail(0.2f).into(myHolder.mainImage)
                myHolder.mainImage.scaleType = ImageView.ScaleType.CENTER_CROP
                myHolder.crossImage.visibility = View.VISIBLE
                // The delete handler captures the position at bind time. It is correct again only
                // after a rebind, such as the delayed refresh in onItemClear.
                myHolder.crossImage.setOnClickListener(SortingDeleteClickListener(position,this))

            }

        }


    override fun getItemCount(): Int {
        return myList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates against the parent with attachToRoot false, so the RecyclerView can attach the
        // row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sortingfrecycleritem,parent,false)
        return MyViewHolder(itemView)
    }

    inner class MyViewHolder(rowView: View) :
        RecyclerView.ViewHolder(rowView){
        var mainImage: ImageFilterView =rowView.findViewById(R.id.soritngMainImg)
        var borderImage:ImageFilterView = rowView.findViewById(R.id.borderImg)
        var crossImage : ImageView = rowView.findViewById(R.id.crossClick)

        }

    }
