package app.colorpicker

import android.widget.ImageView
import app.pointer.Pointer
import app.pointer.PointerPositioner

/**
 * Pointer view with its body, a position and an optional positioner callback.
 */
class PickerPointer(val imageView: ImageView, pointerBody: Pointer) {
    var position = 0
    val pointerBody: Pointer = pointerBody
    var listener: PointerPositioner? = null
}
