/*
 * Captures the screenShot view as a bitmap, saves it as a timestamped JPEG, scales a copy to fit
 * forSize and stores it in croppedBitmap and pendingValue. If the page has corner points, it runs
 * the Huawei ML Kit skew correction on that copy and passes the corrected bitmap to finalDone;
 * without corners it passes croppedBitmap directly. A null saved file shows the please-draw
 * snackbar instead.
 */
package app.freestyle

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import androidx.core.view.drawToBitmap
import app.model.DialogeModel
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mlcommon.BitmapHolder

suspend fun captureSignature(
    fragment: FreeStyleFragment,
    dialogHolder: DialogeModel
) {
    val snapSigning = fragment.binding.screenShot.drawToBitmap(Bitmap.Config.ARGB_8888)
    val fileSigning = ImageToPdfFunctions.saveBitmap(
        fragment.requireContext(),
        snapSigning,
        ImageToPdfFunctions.getTimestamp() + ".jpg",
        "forSignature",
        ""
    )
    // Frees the previous crop before croppedBitmap is replaced.
    fragment.croppedBitmap?.let {
        if (!it.isRecycled) it.recycle()
    }

    val widthParts = fragment.binding.forSize.width
    val heightParts = fragment.binding.forSize.height
    val matrix = Matrix()
    val srcRect = RectF(0f, 0f, snapSigning.width.toFloat(), snapSigning.height.toFloat())
    val dstRect = RectF(0f, 0f, widthParts.toFloat(), heightParts.toFloat())
    // CENTER keeps the aspect ratio using the smaller scale, e.g. 1000x500 into 500x500 gives 0.5
    // and a 500x250 bitmap.
    matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)

    fragment.croppedBitmap =
        Bitmap.createBitmap(
            snapSigning,
            0,
            0,
            snapSigning.width,
            snapSigning.height,
            matrix,
            true
        )
    // Once the scaled copy exists the full-size snapshot is freed.
    if (!snapSigning.isRecycled) {
        snapSigning.recycle()
    }
    fragment.pendingValue = BitmapHolder.fromBitmap(fragment.croppedBitmap)


    if (fileSigning != null) {
        val points = ArrayList<Point>()
        // Four corner points of the current image, keyed 0 to 3
        val corners = EditingFragment.imagesList[fragment.position].pointFs
        corners?.let {
            // Corners are added in the order 0, 1, 3, 2; a null entry throws at the !! operator.
            points.add(Point(corners[0]!!.x.toInt(), corners[0]!!.y.toInt()))
            points.add(Point(corners[1]!!.x.toInt(), corners[1]!!.y.toInt()))
            points.add(Point(corners[3]!!.x.toInt(), corners[3]!!.y.toInt()))
            points.add(Point(corners[2]!!.x.toInt(), corners[2]!!.y.toInt()))
        }
        if (corners == null) {
            fragment.croppedBitmap?.let { fragment.finalDone(fileSigning, dialogHolder, it) }
        } else {
            val coordinate = MLDocumentSkewCorrectionCoordinateInput(points)
            val task = fragment.skewAnalyzer?.asyncDocumentSkewCorrect(fragment.pendingValue, coordinate)
            if (task != null) {
                // A null corrected bitmap dismisses the dialog instead of calling finalDone, as
                // does a failed task.
                task.addOnSuccessListener { result -> result.corrected?.let { fragment.finalDone(fileSigning, dialogHolder, it) } ?: dialogHolder.dialog?.dismiss() }
                task.addOnFailureListener { dialogHolder.dialog?.dismiss() }
            }
        }
    } else {
        // The snackbar touches views, so it is shown on the main thread.
        withContext(Dispatchers.Main) {
            showPleaseDrawToast(fragment)
        }
    }
}
