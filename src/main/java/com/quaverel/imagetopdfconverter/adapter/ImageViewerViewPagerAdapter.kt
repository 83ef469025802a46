/*
 * Shows a list of image files as ViewPager pages, one file per page, loaded through Glide. The
 * page view itself is the key object, so destroyItem removes it and isViewFromObject compares it
 * directly.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.quaverel.imagetopdfconverter.databinding.ViewpageritemBinding
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class ImageViewerViewPagerAdapter(
    val context: Context,
    list: List<File>
) : PagerAdapter() {

    val filesList = mutableListOf<File>()

    init {
        filesList.clear()
        filesList.addAll(list)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val view = layoutInflater.inflate(R.layout.viewpageritem, container, false)
        // Tags the page "view" plus its position.
        view.tag = "view$position"

        val binding = ViewpageritemBinding.bind(view)
        // Out-of-range positions return an empty page that is never added to the container.
        if (position >= filesList.size || position < 0) {
        } else {
            Glide.with(context)
                .load(filesList[position])
                .apply(RequestOptions().signature(ObjectKey(filesList[position].lastModified())))
                .into(binding.mainImage)
            binding.mainImage.clipToOutline = true
            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Assumes the layout's root is a ConstraintLayout.
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getCount(): Int = filesList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

}
