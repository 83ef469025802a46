/*
 * Draws a ring with a bubble whose offset from the centre follows the accelerometer's x and y
 * readings. The view listens to the sensor only while attached to a window, and each reading
 * stores the two tilts and triggers a redraw.
 */
package com.quaverel.imagetopdfconverter.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View

/**
 * Camera spirit level: a bubble moved by the accelerometer inside a ring, green when level.
 */
class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var tiltX = 0f
    private var tiltY = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no sensor service or no accelerometer nothing registers, and the bubble stays
        // centred because both tilts stay 0.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onDetachedFromWindow() {
        sensorManager?.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Each axis is divided by standard gravity and clamped to -1..1, so a full 1 g on an axis
        // puts the bubble centre on the ring; x is negated, e.g. values[0] of 4.9 gives tiltX of
        // about -0.5.
        tiltX = (-event.values[0] / SensorManager.GRAVITY_EARTH).coerceIn(-1f, 1f)
        tiltY = (event.values[1] / SensorManager.GRAVITY_EARTH).coerceIn(-1f, 1f)
        invalidate()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 6f
        canvas.drawCircle(cx, cy, radius, ringPaint)
        // Level means both tilts under 0.05, about 0.49 m/s² of the reading on each axis.
        val level = kotlin.math.abs(tiltX) < 0.05f && kotlin.math.abs(tiltY) < 0.05f
        bubblePaint.color = if (level) Color.GREEN else Color.YELLOW
        // The bubble centre sits tilt times the ring radius from the ring centre, and the bubble's
        // radius is a quarter of the ring's, itself a sixth of the smaller side.
        canvas.drawCircle(cx + tiltX * radius, cy + tiltY * radius, radius / 4f, bubblePaint)
    }
}
