/*
 * Shows thumbnails of picked image Uris in a horizontal list. Each has a cross button that passes
 * its row position to FeedbackItemClick, debounced by 500 ms. Rows read displayUris, a copy filled
 * from uris at construction and refilled by updateList, which rebinds every row.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.adapter.actions.FeedbackItemClick

import app.ui.DebouncedClickListener

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FeedbackHorizontalAdapter(
    val context: Context,
    var uris: List<Uri>,
    val listener: OnRemoveListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnRemoveListener {
        fun onRemove(position: Int)
    }

    val displayUris = ArrayList<Uri>()

    init {
        displayUris.clear()
        displayUris.addAll(uris)
    }

    /**
     * Shows the given list: displayUris is refilled from it and every row is rebound.
     */
    fun updateList(list: List<Uri>) {
        uris = list
        displayUris.clear()
        displayUris.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so holders are never shared across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.feedbackitem, parent, false)
        return FilterHolder(view)
    }

    override fun getItemCount(): Int {
        return displayUris.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as FilterHolder
        // With the rounded drawable as background, clipToOutline trims the loaded image to that
        // outline.
        holder1.image.background = ContextCompat.getDrawable(context, R.drawable.rounded)
        holder1.image.clipToOutline = true
        // An out-of-range position leaves the image unloaded, but the cross button is still wired
        // below.
        if (position < displayUris.size && position >= 0) {
            Glide.with(context).load(displayUris[position]).thumbnail(0.5f).into(holder1.image)

        }

        // The position is captured at bind time; after a removal, updateList rebinds every row so
        // these positions match again.
        holder1.crossButton.setOnClickListener(DebouncedClickListener(500L,FeedbackItemClick(this,position)))
    }

    inner class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val crossButton: ImageView = view.findViewById(R.id.cross)
    }
}
