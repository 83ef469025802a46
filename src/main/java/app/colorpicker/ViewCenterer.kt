/*
 * Places the pointer image at the middle of the picker view using integer halves of the sizes. For
 * example, a view 300 wide and an image 40 wide give x = 150 - 20 = 130.
 */
package app.colorpicker

import app.pointer.PointerPositioner
import com.quaverel.imagetopdfconverter.multicolorpicker.MultiColorPickerView

class ViewCenterer(private val view: MultiColorPickerView) : PointerPositioner {
    override fun invoke(pointerPosition: PickerPointer) {
        val centeredX = (view.measuredWidth / 2) - (pointerPosition.imageView.width / 2)
        val centeredY = (view.measuredHeight / 2) - (pointerPosition.imageView.height / 2)
        pointerPosition.imageView.x = centeredX.toFloat()
        pointerPosition.imageView.y = centeredY.toFloat()
    }
}
