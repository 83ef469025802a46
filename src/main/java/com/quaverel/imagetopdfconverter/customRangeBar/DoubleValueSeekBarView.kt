/*
 * Values map linearly onto the width between the thumb radii at either end. A touch picks the
 * nearer thumb and snaps the finger's x to a multiple of maxStep counted from minValue; clamp then
 * keeps the bounds and the minStep gap, notifies the listener and redraws. Setting any bound or
 * current value through its property runs clamp too, reported with fromUser false.
 */
package com.quaverel.imagetopdfconverter.customRangeBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Range bar with two thumbs between minValue and maxValue; the nearer thumb follows the finger,
 * the two keep at least minStep apart and move in steps of maxStep.
 */
class DoubleValueSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var minValue = 0
        set(value) { field = value; clamp(false) }
    var maxValue = 100
        set(value) { field = value; clamp(false) }
    /**
     * minStep is the smallest allowed gap between the thumbs and maxStep the snapping step; for
     * the gap a negative value counts as 0, and for snapping a value below 1 counts as 1.
     */
    var minStep = 1
    var maxStep = 1
    var currentMinValue = 0
        set(value) { field = value; clamp(false) }
    var currentMaxValue = 100
        set(value) { field = value; clamp(false) }

    private var listener: OnRangeSeekBarViewChangeListener? = null
    private var draggingMin = true
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 6f }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE2, 0x3D, 0x28); strokeWidth = 6f }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE2, 0x3D, 0x28) }

    fun setOnRangeSeekBarViewChangeListener(listener: OnRangeSeekBarViewChangeListener?) {
        this.listener = listener
    }

    /**
     * A quarter of the height, so each thumb's diameter is half the view's height.
     */
    private val thumbRadius get() = height / 4f
    private fun xOf(value: Int): Float {
        // The span is at least 1 so equal bounds don't divide by zero; e.g. width 440, height 80:
        // radius 20, and value 50 of 0..100 lands at 20 + 400 × 50 / 100 = 220.
        val span = (maxValue - minValue).coerceAtLeast(1)
        return thumbRadius + (width - 2 * thumbRadius) * (value - minValue) / span
    }
    private fun valueOf(x: Float): Int {
        val usable = (width - 2 * thumbRadius).coerceAtLeast(1f)
        // Inverse of xOf before snapping: x 220 in that example gives raw 50.
        val raw = minValue + (x - thumbRadius) / usable * (maxValue - minValue)
        val step = maxStep.coerceAtLeast(1)
        // Rounds to the nearest multiple of step counted from minValue: with step 5, raw 52 gives
        // 50 and raw 53 gives 55.
        return ((raw - minValue) / step).roundToInt() * step + minValue
    }

    private var clamping = false

    // Keeps both thumbs inside the bounds and at least minStep apart, then reports the range.
    private fun clamp(fromUser: Boolean) {
        // The assignments below go through setters that call clamp again; this flag stops that
        // re-entry.
        if (clamping) return
        clamping = true
        val gap = minStep.coerceAtLeast(0)
        if (currentMinValue < minValue) currentMinValue = minValue
        if (currentMaxValue > maxValue) currentMaxValue = maxValue
        // The gap is enforced only when the bounds can hold it, and the thumb being dragged gives
        // way: with 0..100, gap 10 and max at 100, dragging min to 95 leaves it at 90.
        if (currentMaxValue - currentMinValue < gap && maxValue - minValue >= gap) {
            if (draggingMin) currentMinValue = currentMaxValue - gap else currentMaxValue = currentMinValue + gap
        }
        clamping = false
        // Runs after every clamp that is not re-entered, including changes made through the
        // setters.
        listener?.onValueChanged(this, currentMinValue, currentMaxValue, fromUser)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(thumbRadius, cy, width - thumbRadius, cy, linePaint)
        canvas.drawLine(xOf(currentMinValue), cy, xOf(currentMaxValue), cy, rangePaint)
        canvas.drawCircle(xOf(currentMinValue), cy, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(currentMaxValue), cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Ties go to the min thumb, so thumbs that overlap start by moving the min one.
                draggingMin = abs(event.x - xOf(currentMinValue)) <= abs(event.x - xOf(currentMaxValue))
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, currentMinValue, currentMaxValue)
                move(event.x)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this, currentMinValue, currentMaxValue)
            }
        }
        // Consuming the event keeps the later move and up events of the gesture coming to this
        // view.
        return true
    }

    private fun move(x: Float) {
        val v = valueOf(x).coerceIn(minValue, maxValue)
        // The flag skips the setter's own clamp while the value is kept on its side of the other
        // thumb; the single clamp after it applies the gap and reports fromUser true.
        clamping = true
        if (draggingMin) currentMinValue = v.coerceAtMost(currentMaxValue) else currentMaxValue = v.coerceAtLeast(currentMinValue)
        clamping = false
        clamp(true)
    }
}
