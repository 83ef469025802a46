package com.quaverel.imagetopdfconverter.multicolorpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorPickerViewListener

/**
 * Colour picker over a palette drawable, built on skydoves' ColorPickerView: the selector image
 * and its listener are attached together, and the selector's opacity can be set.
 */
class MultiColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ColorPickerView(context, attrs) {

    /**
     * A null drawable keeps the current selector; the listener is set either way.
     */
    fun setFlagImage(drawable: Drawable?, listener: ColorPickerViewListener) {
        if (drawable != null) setSelectorDrawable(drawable)
        setColorListener(listener)
    }

    /**
     * Has no effect while the picker has no selector.
     */
    fun setSelectedAlpha(alpha: Float) {
        selector?.alpha = alpha
    }
}
