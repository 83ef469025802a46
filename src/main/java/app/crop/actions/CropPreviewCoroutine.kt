/*
 * Styles the magnifier's crosshair as a closed red stroke and links the magnifier to the polygon
 * view. It then shows the bottom bar and page counter and, after a 300 ms pause, reloads the
 * current page's image in preview mode.
 */
package app.crop.actions

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment
import kotlinx.coroutines.delay
import java.io.File

suspend fun cropPreviewCoroutine(fragment: CropFragment) {

    with(fragment.binding.myMagnifier) {
        with(crossPaint) {
            color = Color.RED
            style = Paint.Style.STROKE
        }
        crossPath.fillType = Path.FillType.EVEN_ODD
        crossPaint.strokeWidth = 5f
        buildCrosshair()
        crossPath.close()
    }
    fragment.binding.polygonView.setImageMagnifier(fragment.binding.myMagnifier)
    fragment.binding.bottomCropView.visibility = View.VISIBLE
    // The counter is one-based, so index 0 of 3 pages reads "1/3". It is written before the bounds
    // check, so an out-of-range index still gets a count.
    fragment.binding.countingTxtView.text = "${fragment.currentIndex + 1}/${fragment.pages.size}"
    // An empty list or an index outside 0 until size returns here, leaving the views prepared but
    // with no image loaded.
    if (fragment.pages.isEmpty() || fragment.pages.size <= fragment.currentIndex || fragment.currentIndex < 0) return
    // Prefer the free-style image when one has been saved for this page
    if (fragment.pages[fragment.currentIndex].freeStyleImgPath.isEmpty()) {
        delay(300)
        fragment.reloadCropImage(File(fragment.pages[fragment.currentIndex].filePath), fragment.isPreview)
    } else {
        delay(300)
        fragment.reloadCropImage(File(fragment.pages[fragment.currentIndex].freeStyleImgPath), fragment.isPreview)
    }
}
