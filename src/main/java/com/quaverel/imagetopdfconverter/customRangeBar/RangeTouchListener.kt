/*
 * Single-method callback with no arguments that signals a touch.
 */
package com.quaverel.imagetopdfconverter.customRangeBar

interface RangeTouchListener {
    fun onRangeTouched()
}
