/*
 * Shows a row of filter previews that all load the same image file and tint it with each filter's
 * colour matrix, marking one as chosen. The list given to the constructor is copied into
 * filteredItems, which counts and binds read. updateData swaps that list and the image together,
 * and setPosition moves the chosen mark. Taps go through a 500 debounce to FilterItemSelect with
 * this adapter, the holder and the position.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.FilterItemSelect
import app.model.FilterModel
import app.ui.DebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class FilterHorizontalAdapter(val context: Context, var filterList: List<FilterModel>, var imageFile: File, val listener: FilterSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedLayout: ConstraintLayout? = null
    /**
     * Starts at 0, so the first filter shows as chosen until setPosition is called; updateData
     * leaves it unchanged.
     */
    var selectedPosition = 0
    val filteredItems = ArrayList<FilterModel>()


    init {
        filteredItems.clear()
        filteredItems.addAll(filterList)
    }

    fun updateData(list: List<FilterModel>, imageFile: File) {
        filteredItems.clear()
        filteredItems.addAll(list)
        this.imageFile = imageFile
        notifyDataSetChanged()
    }


    /**
     * Notifying both positions makes the old row lose its background and the new one gain it, e.g.
     * moving from 2 to 5 rebinds only rows 2 and 5.
     */
    fun setPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    interface FilterSelectionListener {
        fun onFilterClick(pos: Int, filterModel: FilterModel)
    }

    inner class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val nameView: TextView = view.findViewById(R.id.name)
        val backView: ConstraintLayout = view.findViewById(R.id.forBack)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterHolder
        if (position == selectedPosition) {
            holder.backView.background = ContextCompat.getDrawable(context, R.drawable.rectangle)
            selectedLayout = holder.backView
        } else {
            holder.backView.background = null
        }

        // The file's last-modified time is the cache signature, so Glide reloads the preview after
        // the file is rewritten rather than showing a cached copy.
        Glide.with(context).load(imageFile).thumbnail(0.5f).apply(RequestOptions().signature(ObjectKey(imageFile.lastModified()))).into(holder.imageView)
        val colorMatrixColorFilter = ColorMatrixColorFilter(filteredItems[position].filter)
        holder.imageView.colorFilter = colorMatrixColorFilter
        holder.nameView.text = filteredItems[position].name

        holder.imageView.setOnClickListener(DebouncedClickListener(500, FilterItemSelect(this, holder, position)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.filterrecyclerviewitem, parent, false)
        return FilterHolder(view)
    }


    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
