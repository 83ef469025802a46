/*
 * Callback interface that reports a new start and end index pair, and separately signals when a
 * touch is released.
 */
package com.quaverel.imagetopdfconverter.customRangeBar

interface RangeChangeListener {
    fun onRangeChanged(startRangeIndex: Int, endRangeIndex: Int)
    fun onTouchReleased()
}
