/*
 * Shows a horizontal row of BottomEditModel entries, each with its icon tinted mainTextIcon and
 * its name. A tap is passed to BottomEditItemSelect with the row position, debounced by 500 ms.
 * Binding reads displayItems, a copy that is filled from items at construction and refilled by
 * smartUpdate. Callers change the shown entries through smartUpdate.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.adapter.actions.BottomEditItemSelect

import app.model.BottomEditModel

import app.ui.DebouncedClickListener

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class BottomEditHorizontalAdapter(
    val context: Context,
    var items: List<BottomEditModel>,
    val listener: OnFilterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnFilterClickListener {
        fun onFilterClick(position: Int, item: BottomEditModel)
    }

    /**
     * The list getItemCount and onBindViewHolder actually read; items only keeps the last list
     * passed in.
     */
    val displayItems = ArrayList<BottomEditModel>()



    init {
        displayItems.clear()
        displayItems.addAll(items)
    }

    /**
     * Replaces both lists and rebinds every row through notifyDataSetChanged; no diffing is done.
     */
    fun smartUpdate(list: List<BottomEditModel>) {
        items = list
        displayItems.clear()
        displayItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bottomeditrecycleritem, parent, false)
        return FilterHolder(view)
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as FilterHolder
        holder1.icon.setImageResource(displayItems[position].icon)
        holder1.icon.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.mainTextIcon
                )
            )
        )
        holder1.nameText.text = displayItems[position].name
        // The position is captured at bind time; smartUpdate rebinds all rows, so the captured
        // positions are renewed.
        holder1.itemView.setOnClickListener(DebouncedClickListener(500L,BottomEditItemSelect(this,position)))

    }

    inner class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val nameText: TextView = view.findViewById(R.id.name)
    }
}
