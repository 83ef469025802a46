/*
 * Builds ViewPager pages that show each WholeProjectModel image with its saved edits applied. For
 * each page it picks the cropped file if one exists, else the original, applies flip scales,
 * rotation and a color-matrix filter, and sets a debounced tap callback. A rotation of exactly 360
 * loads the file straight through Glide; any other value decodes, rotates and resizes the bitmap
 * on the IO dispatcher, then hands it to Glide on the main thread. The page view itself is the key
 * object that ViewPager tracks.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.model.WholeProjectModel
import app.ui.DebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.ViewpageritemBinding
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImageViewPagerAdapter(
    val context: Context,
    list: List<WholeProjectModel>,
    listener: OnImageClickListener
) : PagerAdapter() {
    /**
     * The adapter's own copy of the list, filled in init and replaced wholesale by updateList.
     */
    val items = ArrayList<WholeProjectModel>()
    var listener: OnImageClickListener? = null

    init {
        this.listener = listener
        items.clear()
        items.addAll(list)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val view = layoutInflater.inflate(R.layout.viewpageritem, container, false)
        // Tags the page "view" plus its position, e.g. "view2".
        view.tag = "view$position"

        val binding = ViewpageritemBinding.bind(view)

        // Only an in-range position fills the page and adds it to the container; the view is
        // returned either way.
        if (position >= items.size || position < 0) {
        } else {
            // prefer the cropped file when one exists
            val localeFilePath = if (items[position].cropFilePath.isNotEmpty()) {
                items[position].cropFilePath
            } else {
                items[position].filePath
            }
            // A stored flip of 0 is treated as unset, since a scale of 0 would shrink the image to
            // nothing; a value such as -1 mirrors it.
            if(items[position].vFlip != 0.0f){
                binding.mainImage.scaleY = items[position].vFlip
            }

            if(items[position].hFlip != 0.0f){
                binding.mainImage.scaleX = items[position].hFlip
            }

            val matrix = Matrix()

            matrix.postRotate(items[position].rotationDegree.toFloat())
            // Only exactly 360 takes the direct path; every other value, including 0, goes through
            // the decode-and-rotate path below.
            if (items[position].rotationDegree == 360) {
                // The signature includes the file's last-modified time, so after the file changes
                // Glide loads it again instead of reusing a cached image.
                Glide.with(context)
                    .load(localeFilePath)
                    .apply(
                        RequestOptions().signature(
                            ObjectKey(File(localeFilePath).lastModified())
                        )
                    )
                    .into(binding.mainImage)
            }else {
                // rotate the image while loading
                val job = CoroutineScope(Dispatchers.IO).launch {
                    val bitmap = ImageToPdfFunctions.makeBitmaps(context,File(localeFilePath))
                    // If makeBitmaps returns null, both derived bitmaps stay null and Glide is
                    // given null.
                    val rotatedBitmaps = if (bitmap != null) {
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } else null

                    // resize image to retain aspect ratio
                    val bitmapss = rotatedBitmaps?.let { bmp ->
                        val matrix = Matrix()
                        val src = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
                        val dst = RectF(0f, 0f, 800f, 800f) // target max size (width x height)
                        // Scales to fit inside 800x800 while keeping the aspect ratio, both up and
                        // down: 1600x1200 and 400x300 both become 800x600.
                        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)

                        Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                    }

                    withContext(Dispatchers.Main) {
                        Glide.with(context)
                            .load(bitmapss) // this will load the rotated bitmap
                            .into(binding.mainImage) // this will set the image directly (without using a URL)
                    }
                }
                // The decode is cancelled once the page view leaves the window.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        job.cancel()
                    }
                })

            }

            // Offsets each setting by 100, halving contrast: brightness 100 gives 0, and Contrast
            // 140 gives 20.
            val filterMatrix = ImageToPdfFunctions.getColorMatrix(items[position], (items[position].brightness - 100).toFloat(), (items[position].Contrast - 100) / 2f, (items[position].Details - 100).toFloat())
            val colorFilter = ColorMatrixColorFilter(filterMatrix)
            binding.mainImage.colorFilter = colorFilter

            binding.mainImage.clipToOutline = true
            binding.mainImage.setOnClickListener(DebouncedClickListener(500) {
                listener?.onImageClick()
            })
            container.addView(view)
        }
        return view
    }

    fun updateList(list: List<WholeProjectModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Assumes the page root is a ConstraintLayout; any other root type would make this cast throw.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getCount(): Int = items.size

    /**
     * Matches by identity, because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    interface OnImageClickListener {
        fun onImageClick()
    }

}
