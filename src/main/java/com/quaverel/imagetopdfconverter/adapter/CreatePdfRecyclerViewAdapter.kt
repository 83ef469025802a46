/*
 * Shows image thumbnails for WholeProjectModel items. Each image loads from the item's filePath
 * with a 20% thumbnail first and is center-cropped, and the remove button is hidden. The holder
 * also looks up the plus, animation, camera and gallery views, which binding leaves as inflated.
 * OnSortItemListener declares no methods, and the adapter never calls listener.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

import app.model.WholeProjectModel

/**
 * items is kept by reference, not copied, so the caller's changes show only after a notify call.
 */
class CreatePdfRecyclerViewAdapter(
    val context: Context,
    val items: List<WholeProjectModel>,
    val listener: OnSortItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnSortItemListener {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.sortingfrecycleritem, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as MyViewHolder
        // Binding runs only for positions other than -1.
        if (position != -1) {
            holder1.thumbnail.clipToOutline = true
            val item = items[position]
            holder1.removeButton.visibility = View.GONE

            Glide.with(context).load(item.filePath).thumbnail(0.2f).into(holder1.thumbnail)
            // The scale type is set after the load request, and center-crop fills the rounded,
            // clipped frame.
            holder1.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP

        }


    }




    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail = view.findViewById<ImageView>(R.id.soritngMainImg)
        var removeButton = view.findViewById<ImageView>(R.id.crossClick)
        val plusView = view.findViewById<ConstraintLayout>(R.id.crossPlusView)
        val plusAnim = view.findViewById<LottieAnimationView>(R.id.animation)
        val plusClickCam = view.findViewById<View>(R.id.camera)
        val plusClickGallery = view.findViewById<View>(R.id.gallery)
    }
}
