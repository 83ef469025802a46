/*
 * Centers the picker's selection once the view has been laid out. It removes itself first, so it
 * runs only on the first layout pass.
 */
package app.colorpicker

import android.view.ViewTreeObserver
import com.quaverel.imagetopdfconverter.multicolorpicker.MultiColorPickerView

class PickerLayoutListener(private val view: MultiColorPickerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.selectCenter()
    }
}
