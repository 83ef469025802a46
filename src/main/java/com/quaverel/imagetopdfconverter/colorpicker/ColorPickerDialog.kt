/*
 * Keeps the current colour in the fragment arguments under "color", forwards the library's
 * selection and dismiss callbacks to a single ColorPickerListener, and builds a custom picker view
 * and a preset grid that both write the chosen colour back into color. The Builder lets the
 * library's own builder make the arguments bundle and hands it to a new instance of this class.
 * When arguments are null the colour reads as BLACK; arguments lacking the key read as 0 through
 * Bundle.getInt.
 */
package com.quaverel.imagetopdfconverter.colorpicker

import android.graphics.Color
import android.os.Bundle
import app.ui.listener.ColorPickerListener
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorPickerView

/**
 * The project's colour picker: the served com.jaredrummler ColorPickerDialog, under the builder,
 * colour and listener names the screens call.
 */
class ColorPickerDialog : com.jaredrummler.android.colorpicker.ColorPickerDialog() {

    /**
     * Receives the picks and dismissals relayed by the library listener set in init; while null,
     * both are dropped.
     */
    var listener: ColorPickerListener? = null

    /**
     * The colour the picker opens with; a picked colour becomes the next one.
     */
    var color: Int
        get() = arguments?.getInt(ARG_COLOR) ?: Color.BLACK
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putInt(ARG_COLOR, value)
        }

    /**
     * Alias of color: reads and writes the same argument.
     */
    var selectedColor: Int
        get() = color
        set(value) {
            color = value
        }

    init {
        setColorPickerDialogListener(object : ColorPickerDialogListener {
            override fun onColorSelected(dialogId: Int, color: Int) {
                // The colour is stored before the listener runs, so a listener reading color sees
                // the new pick.
                this@ColorPickerDialog.color = color
                listener?.onColorSelected(color)
            }

            override fun onDialogDismissed(dialogId: Int) {
                listener?.onDismiss()
            }
        })
    }

    // The presets/custom toggle that FragmentClickListener's first branch drives: mode 0 shows
    // the custom picker, 1 the presets, in container; a label resource of 0 means the default.
    @JvmField var container: ViewGroup? = null
    @JvmField var mode = 0
    @JvmField var presetsLabelRes = 0
    @JvmField var customLabelRes = 0

    /**
     * The picker starts at the current colour, and each change is written straight into color, so
     * the stored colour follows the drag.
     */
    fun customView(): View = ColorPickerView(requireContext()).apply {
        color = this@ColorPickerDialog.color
        setOnColorChangedListener { this@ColorPickerDialog.color = it }
    }

    /**
     * Grid of MATERIAL_COLORS in four columns; tapping a cell only stores its colour in color and
     * does not call the listener.
     */
    fun presetsView(): View = NestedGridView(requireContext(), null).apply {
        numColumns = 4
        adapter = object : ArrayAdapter<Int>(requireContext(), 0, MATERIAL_COLORS.toList()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                ColorPanelView(context).apply {
                    setColor(getItem(position)!!)
                    minimumHeight = 120
                    setOnClickListener { this@ColorPickerDialog.color = getItem(position)!! }
                }
        }
    }

    /**
     * This setter and setColorPickerDialogCallback both replace the one listener; the last call
     * wins.
     */
    fun setOnColorSelectedListener(listener: ColorPickerListener) {
        this.listener = listener
    }

    fun setColorPickerDialogCallback(listener: ColorPickerListener) {
        this.listener = listener
    }

    /**
     * Collects options until build(); only themeResId, the colour, the alpha bar, the shades and
     * cancelable reach the dialog.
     */
    class Builder {
        var themeResId = 0
        var showBrightnessBar = true
        var showAlphaBar = false
        private var initialColor = Color.BLACK
        private var showColorShades = true
        private var cancelable = true

        fun setColor(color: Int) = apply { initialColor = color }

        fun setInitialColor(color: Int) = setColor(color)

        fun setAlphaEnabled(enabled: Boolean) = apply { showAlphaBar = enabled }

        fun setShowAlphaSlider(show: Boolean) = setAlphaEnabled(show)

        fun setShowColorShades(show: Boolean) = apply { showColorShades = show }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build(): ColorPickerDialog {
            // The library's builder makes the arguments, so this subclass reads the same bundle
            // its base class was built from.
            val args = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder()
                .setColor(initialColor)
                .setShowAlphaSlider(showAlphaBar)
                .setShowColorShades(showColorShades)
                .create()
                .arguments
            return ColorPickerDialog().apply {
                arguments = args
                isCancelable = cancelable
                // A themeResId of 0 keeps the default style.
                if (themeResId != 0) setStyle(STYLE_NORMAL, themeResId)
            }
        }
    }

    companion object ColorPickerDialogCompanion {
        /**
         * Gives Java callers a static field holding the companion object.
         */
        @JvmField val COMPANION = ColorPickerDialogCompanion
        private const val ARG_COLOR = "color"
    }
}
