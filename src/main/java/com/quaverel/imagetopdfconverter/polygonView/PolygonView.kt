/*
 * Draws four draggable corner handles joined into a closed outline, sized like the image view it
 * sits over. The corners are kept in clockwise order, so the outline never crosses itself, while
 * setPoints and getPoints use the caller's keys. A touch near a corner starts a drag that is held
 * inside the view and shown in the magnifier; a touch elsewhere is not consumed.
 */
package com.quaverel.imagetopdfconverter.polygonView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Crop quadrilateral over the page image: four corners the user drags; while a corner is dragged
 * the attached ImageMagnifier shows the image under the finger.
 */
class PolygonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Clockwise: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
     */
    private val corners = Array(4) { PointF() }
    /**
     * Index of the corner being dragged, or -1 when none is.
     */
    private var dragged = -1
    private var magnifier: ImageMagnifier? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.rgb(0xE2, 0x3D, 0x28) }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val cornerRing = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.rgb(0xE2, 0x3D, 0x28) }
    private val path = Path()
    /**
     * 12 dp in pixels; at density 3 that is 36 px.
     */
    private val radius get() = resources.displayMetrics.density * 12f

    fun setImageMagnifier(magnifier: ImageMagnifier?) {
        this.magnifier = magnifier
    }

    /** Corners keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, in view pixels. */
    fun setPoints(points: Map<Int, PointF>) {
        // Maps caller keys to clockwise slots: key 3 (bottom-right) fills slot 2 and key 2
        // (bottom-left) fills slot 3; missing keys leave a corner as it was.
        points[0]?.let { corners[0].set(it) }
        points[1]?.let { corners[1].set(it) }
        points[3]?.let { corners[2].set(it) }
        points[2]?.let { corners[3].set(it) }
        invalidate()
    }

    /**
     * Returns copies under the caller's keys, so later drags don't change a map already handed
     * out.
     */
    fun getPoints(): Map<Int, PointF> = mapOf(
        0 to PointF(corners[0].x, corners[0].y), 1 to PointF(corners[1].x, corners[1].y),
        2 to PointF(corners[3].x, corners[3].y), 3 to PointF(corners[2].x, corners[2].y)
    )

    /** As large as the page image it lies over (the sibling measured before it), within the parent's bounds. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child of the parent that is not this view is taken as the image; with none,
        // the size resolves from 0.
        val image = (parent as? ViewGroup)?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it !== this } }
        setMeasuredDimension(resolveSize(image?.measuredWidth ?: 0, widthMeasureSpec), resolveSize(image?.measuredHeight ?: 0, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Any size change puts the corners back on the view's four edges, replacing earlier
        // positions.
        corners[0].set(0f, 0f); corners[1].set(w.toFloat(), 0f)
        corners[2].set(w.toFloat(), h.toFloat()); corners[3].set(0f, h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(corners[0].x, corners[0].y)
        for (i in 1..3) path.lineTo(corners[i].x, corners[i].y)
        path.close()
        canvas.drawPath(path, linePaint)
        for (c in corners) {
            canvas.drawCircle(c.x, c.y, radius, cornerPaint)
            canvas.drawCircle(c.x, c.y, radius, cornerRing)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the nearest corner by squared distance.
                dragged = corners.indices.minByOrNull { corners[it].let { c -> (c.x - event.x) * (c.x - event.x) + (c.y - event.y) * (c.y - event.y) } } ?: -1
                val c = corners[dragged]
                val reach = radius * 3
                // Beyond three radii (108 px at density 3) the touch is not taken, so this
                // gesture's later events go elsewhere.
                if ((c.x - event.x) * (c.x - event.x) + (c.y - event.y) * (c.y - event.y) > reach * reach) { dragged = -1; return false }
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                magnifier?.setZoomAble(true)
            }
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                // Clamped so a corner can't leave the view.
                corners[dragged].set(event.x.coerceIn(0f, width.toFloat()), event.y.coerceIn(0f, height.toFloat()))
                // The magnifier gets a copy of the corner's position and is redrawn.
                magnifier?.let { it.touchPoint = PointF(corners[dragged].x, corners[dragged].y); it.invalidate() }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragged = -1
                magnifier?.setZoomAble(false)
            }
        }
        return true
    }
}
