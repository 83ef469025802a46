/*
 * Holds a pointer's image and body views, an int position starting at 0, and an optional
 * positioner callback.
 */
package app.colorpicker

import android.widget.ImageView
import app.pointer.PointerPositioner

class PickerPointer(val imageView: ImageView, pointerBody: ImageView) {
    var position = 0
    val pointerBody: ImageView = pointerBody
    var listener: PointerPositioner? = null
}
