/*
 * Lists fonts as text rows drawn in their own typeface and highlights whichever FontsModel has
 * isSelected set. The passed list is copied into fonts, and updateFonts replaces it and redraws
 * every row. Selection comes only from the model flag. Binding a flagged row records it in
 * selectedView and selectedPosition. Taps go through a 500 debounce to FontItemSelect with this
 * adapter, the holder and the position.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.FontItemSelect
import app.model.FontsModel
import app.ui.DebouncedClickListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class FontRecyclerViewAdapter(
    val context: Context,
    typeFaceList: List<FontsModel>,
    val listener: FontSelectListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var fonts: ArrayList<FontsModel> = ArrayList()
    var selectedView: TextView? = null
    /**
     * Stays 0 until a flagged row is bound; if several rows are flagged, the last one bound is the
     * one recorded.
     */
    var selectedPosition = 0

    init {
        fonts.clear()
        fonts.addAll(typeFaceList)
    }

    fun updateFonts(typeFaceList: List<FontsModel>) {
        fonts.clear()
        fonts.addAll(typeFaceList)
        notifyDataSetChanged()
    }

    interface FontSelectListener {
        fun onFontSelected(fontStyle: FontsModel)
    }

    inner class FontsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fontTextView: TextView = view.findViewById(R.id.fontTextView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FontsHolder

        holder.fontTextView.typeface = fonts[position].typeFace
        holder.fontTextView.text = fonts[position].name

        if (fonts[position].isSelected) {
            // Selected rows get the cinnabar tint with white text. The else branch must set the
            // plain tint and text colour explicitly, because a row that was selected can be
            // rebound after its flag is cleared.
            holder.fontTextView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.cinnabar)
            )
            holder.fontTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            selectedView = holder.fontTextView
            selectedPosition = position
        } else {
            holder.fontTextView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.background)
            )
            holder.fontTextView.setTextColor(ContextCompat.getColor(context, R.color.mainTextIcon))
            fonts[position].isSelected = false
        }

        holder.itemView.setOnClickListener(
            DebouncedClickListener(
                500,
                FontItemSelect(this, holder, position)
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.fontsrecyclerviewitem, parent, false)
        return FontsHolder(view)
    }

    /**
     * One view type per position means holders are never shared between rows at different
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

}
