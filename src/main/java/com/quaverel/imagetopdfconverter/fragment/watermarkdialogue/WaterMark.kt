/*
 * A fragment for watermark settings. onCreate builds a colour picker dialog and records in
 * AppState that the watermark screen is open. It gives each control a click action object that
 * holds this fragment, and tints the swatch with any stored colour. onCreateView registers a
 * single back-press callback with the activity, and onDestroy disables and removes it. The
 * companion helpers change the fragment's views through its binding, so callers pass the fragment
 * in.
 */
package com.quaverel.imagetopdfconverter.fragment.watermarkdialogue

import com.quaverel.imagetopdfconverter.utils.click
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog
import com.quaverel.imagetopdfconverter.databinding.FragmentWaterMarkBinding
import app.settings.AppState
import watermark.AllPagesAction
import watermark.BackAction
import watermark.ColorSelectListener
import watermark.OverContentAction
import watermark.Rotate0Action
import watermark.Rotate180Action
import watermark.Rotate270Action
import watermark.Rotate90Action
import watermark.ShowColorPickerAction
import watermark.SpecificPageAction
import watermark.UnderContentAction
import watermark.WaterMarkDoneAction

class WaterMark : Hilt_WaterMark() {

    lateinit var binding: FragmentWaterMarkBinding
    /**
     * Built once per fragment instance in onCreate, and its listener is a ColorSelectListener that
     * holds this fragment.
     */
    lateinit var colorPicker: ColorPickerDialog
    /**
     * Created in onCreateView and removed in onDestroy. The isInitialized checks guard both
     * places, because either can run before the callback exists.
     */
    lateinit var callback: WaterMarkBackPressCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = ColorPickerDialog.Builder()
        builder.themeResId = DEFAULT_VALUE
        builder.showBrightnessBar = false
        // The alpha bar is shown because the stored colour below is restored with its alpha
        // channel.
        builder.showAlphaBar = true
        colorPicker = builder.build()
        val colorSelectListener =
            ColorSelectListener(watermark = this@WaterMark)
        colorPicker.listener = colorSelectListener
        AppState.isWatermarkOpened = true

        // Each control gets its own action object that holds this fragment, so every handler works
        // on this instance.
        binding.colorPicker.click(ShowColorPickerAction(watermark = this))

        binding.backBtn.click(BackAction(watermark = this))

        binding.allPagesRadio.click(AllPagesAction(watermark = this))
        binding.specificPageRadio.click(SpecificPageAction(watermark = this))
        binding.overContentRadio.click(OverContentAction(watermark = this))
        binding.underContent.click(UnderContentAction(watermark = this))

        binding.zeroDegRadio.click(Rotate0Action(watermark = this))
        binding.nintyDegRadio.click(Rotate90Action(watermark = this))
        binding.oneEightDegRadio.click(Rotate180Action(watermark = this))
        binding.twoSeventyDegRadio.click(Rotate270Action(watermark = this))
        binding.btnNext.click(WaterMarkDoneAction(watermark = this@WaterMark))

        // Four channels are read from AppState.watermarkColor. The picker colour is replaced only
        // when all of them are non-null. Otherwise the swatch still gets the picker's current
        // colour, and an exception leaves it untinted.
        try {
            val colorR = AppState.watermarkColor?.red
            val colorG = AppState.watermarkColor?.green
            val colorB = AppState.watermarkColor?.blue
            val alpha = AppState.watermarkColor?.alpha
            if (alpha != null && colorR != null && colorG != null && colorB != null) {
                colorPicker.color = Color.argb(alpha, colorR, colorG, colorB)
            }
            binding.colorPickerSelected.backgroundTintList = ColorStateList.valueOf(colorPicker.color)
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity)
            .logEvent("watermarkfragment")
        try {
            // If the view is created again, the old callback is removed first, so only one stays
            // registered with the dispatcher.
            if (::callback.isInitialized) {
                callback.remove()
            }
            callback = WaterMarkBackPressCallback(this@WaterMark)
            // The activity is the lifecycle owner, so the callback outlives this fragment's view
            // until it is removed.
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                callback
            )
        } catch (e: Exception) {

        }
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Sets each checked state directly. For example, (false, true, false, false) checks only
         * the 90-degree radio.
         */
        fun setRotationRadios(
            watermark: WaterMark, isZeroDeg: Boolean, isNinetyDeg: Boolean,
            isOneEightDeg: Boolean, isTwoSeventyDeg: Boolean
        ) {
            watermark.binding.zeroDegRadio.isChecked = isZeroDeg
            watermark.binding.nintyDegRadio.isChecked = isNinetyDeg
            watermark.binding.oneEightDegRadio.isChecked = isOneEightDeg
            watermark.binding.twoSeventyDegRadio.isChecked = isTwoSeventyDeg
        }

        fun setPageNoVisibility(watermark: WaterMark, isVisible: Boolean) {
            // GONE hides the heading, the subtext and the input together, and they take no layout
            // space.
            watermark.binding.pageNoEditText.visibility = if (isVisible) View.VISIBLE else View.GONE
            watermark.binding.pageNoHeading.visibility = if (isVisible) View.VISIBLE else View.GONE
            watermark.binding.pageNoSubText.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        if (::callback.isInitialized) {
            // Disabled before removal, so it cannot handle a back press in between.
            callback.isEnabled = false
            callback.remove()
        }
        super.onDestroy()
    }
}
