/*
 * Image view that does pinch zoom and panning as a canvas transform in onDraw, not through the
 * image matrix. The scale detector updates zoom. onTouchEvent adds finger movement to the pan
 * offsets. onDraw clamps those offsets so the scaled image never shows space past its edges, then
 * translates, scales around the centre and draws.
 */
package com.quaverel.imagetopdfconverter.customView

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView the user can pinch to zoom (1x to 4x) and drag while zoomed.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f
    private var panX = 0f
    private var panY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var zoomable = true

    /** Off: the page goes back to its unzoomed view and pinching is ignored, until turned on. */
    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        if (!zoomable) { zoom = 1f; panX = 0f; panY = 0f; invalidate() }
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!zoomable) return false
            // Zoom is multiplied by the gesture's factor and then clamped, so 3 times 1.5 gives
            // 4.5, which is stored as 4.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 4f)
            if (zoom == 1f) { panX = 0f; panY = 0f }
            invalidate()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                // Drags are ignored while a pinch runs, so a pinch does not also move the image;
                // at zoom 1 there is nothing to pan.
                if (zoom > 1f && !scaleDetector.isInProgress) {
                    panX += event.x - lastX; panY += event.y - lastY
                    invalidate()
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the last position is read from a finger that stays down
                // (index 1 if index 0 lifted, else 0), so the next move does not jump.
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i); lastY = event.getY(i)
            }
            MotionEvent.ACTION_UP -> if (zoom == 1f && !isClickable) performClick()
        }
        // The expression is always true, so the view keeps receiving every event of a gesture.
        return zoom > 1f || super.onTouchEvent(event) || true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: android.graphics.Canvas) {
        // At zoom 2 on a view 1000 px wide, the limit is 1000 * (2 - 1) / 2 = 500, so panX stays
        // within -500..500; at zoom 1 both limits are 0.
        val limitX = width * (zoom - 1f) / 2f
        val limitY = height * (zoom - 1f) / 2f
        panX = panX.coerceIn(-limitX, limitX)
        panY = panY.coerceIn(-limitY, limitY)
        canvas.save()
        canvas.translate(panX, panY)
        canvas.scale(zoom, zoom, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
