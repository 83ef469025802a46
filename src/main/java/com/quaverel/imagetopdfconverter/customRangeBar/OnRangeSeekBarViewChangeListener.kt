package com.quaverel.imagetopdfconverter.customRangeBar

/**
 * Told when either thumb of a DoubleValueSeekBarView moves and when a drag starts or stops.
 */
interface OnRangeSeekBarViewChangeListener {
    /**
     * seekBar is nullable, so an implementation cannot count on receiving the view.
     */
    fun onValueChanged(seekBar: DoubleValueSeekBarView?, min: Int, max: Int, fromUser: Boolean)
    fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, min: Int, max: Int)
    fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, min: Int, max: Int)
}
