package extensions

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Returns a copy of this bitmap turned clockwise by [degrees]; this bitmap is left as it is.
 */
fun Bitmap.rotate(degrees: Int): Bitmap {
    // For 90 or 270 degrees the result's width and height swap; filtering smooths the turned
    // pixels.
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
