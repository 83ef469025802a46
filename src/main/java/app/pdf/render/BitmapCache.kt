package app.pdf.render

import android.graphics.Bitmap
import java.util.LinkedList

/**
 * Cache state is mutated directly by its owner; order and bitmaps must hold the same page indexes.
 */
class BitmapCache {
    // Maps the page index to the bitmap
    @JvmField
    val bitmaps = HashMap<Int, Bitmap>()

    // Page indexes in insertion order, used to decide which bitmap is evicted first
    @JvmField
    val order = LinkedList<Int>()

    // Total byte count of the cached bitmaps
    @JvmField
    var cacheSize = 0
}
