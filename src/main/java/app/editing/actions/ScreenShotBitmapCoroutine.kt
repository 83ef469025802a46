package app.editing.actions

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.customView.PhotoView
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Captures a page layout as a bitmap at twice its size, restoring the page's
 * border and zoom state afterwards.
 */
class ScreenShotBitmapCoroutine(
    private val layout: ConstraintLayout,
    private val photoView: PhotoView?,
    private val fragment: EditingFragment,
    private val layoutToCapture: ConstraintLayout,
    private val container: ConstraintLayout?,
) {

    /**
     * Fires the capture and returns a bitmap that contains the captured screenshot,
     * or null if the capture failed
     */
    fun capture(): Bitmap? {
        // The border drawable is removed so it does not appear in the captured bitmap, and zoom is
        // turned off during drawing.
        layout.background = null
        photoView?.setZoomable(false)
        val bmp = try {
            // The bitmap is twice the layout size in each direction and the canvas is scaled by 2,
            // e.g. a 540x960 layout gives a 1080x1920 bitmap drawn at double resolution.
            Bitmap.createBitmap(
                layoutToCapture.width * 2,
                layoutToCapture.height * 2,
                Bitmap.Config.ARGB_8888
            ).also {
                Canvas().apply {
                    setBitmap(it)
                    scale(2f, 2f)
                    layoutToCapture.draw(this)
                }

            }
        } catch (ex: Exception) {
            // Any failure while allocating or drawing, such as a zero-sized layout, yields null.
            null
        }

        // Restoring happens whether or not the capture succeeded.
        photoView?.setZoomable(true)
        container?.removeAllViews()
        layout.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.imageborder)

        return  bmp


    }
}
