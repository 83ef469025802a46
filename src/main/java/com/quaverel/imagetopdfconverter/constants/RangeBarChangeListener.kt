package com.quaverel.imagetopdfconverter.constants

import android.widget.TextView
import com.quaverel.imagetopdfconverter.customRangeBar.DoubleValueSeekBarView
import com.quaverel.imagetopdfconverter.customRangeBar.RangeChangeListener

/**
 * Custom listener for a double-range SeekBar.
 * When the handles meet or cross, the max handle is pushed up (unless it is
 * at maxPageValue) and the min handle is pushed down (unless it is at 1).
 * Updates UI (maxText, minText) with current values.
 */
class RangeBarChangeListener(
    private val maxPageValue: Int,
    private val doubleValueSeekBar: DoubleValueSeekBarView,
    private val maxText: TextView,
    private val minText: TextView
) : RangeChangeListener {

    /**
     * Either handle is pushed one step away when they meet, but never past 1 or maxPageValue.
     */
    override fun onRangeChanged(minValue: Int, maxValue: Int) {
        // Keep the max handle above the min handle
        when {
            maxValue > minValue -> maxText.text = maxValue.toString() // normal case
            else -> if (maxValue != maxPageValue) {
                // Example: min 5, max 5, maxPageValue 10 moves max to 6.
                doubleValueSeekBar.currentMaxValue = maxValue + 1
                maxText.text = doubleValueSeekBar.currentMaxValue.toString()
            }
        }

        // Keep the min handle below the max handle
        when {
            minValue < maxValue -> minText.text = minValue.toString() // normal case
            else -> if (minValue != 1) {
                doubleValueSeekBar.currentMinValue = minValue - 1
                minText.text = doubleValueSeekBar.currentMinValue.toString()
            }
        }
    }

    /**
     * Release needs no handling; the text is updated while dragging.
     */
    override fun onTouchReleased() {
    }
}
