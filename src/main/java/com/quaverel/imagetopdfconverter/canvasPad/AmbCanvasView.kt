/*
 * Provides a freehand and shape drawing surface that keeps each stroke as a Path paired with the
 * Paint captured when that stroke began. paths and paints are parallel lists. Only the first
 * pathIndex entries are drawn, and the entries past it are undone strokes that redo can bring
 * back. A touch-down starts a new stroke, overwriting the undone tail if there is one. Touch-moves
 * then extend or reshape the stroke according to drawer, and touch-up reports the stroke count to
 * the listener.
 */
package com.quaverel.imagetopdfconverter.canvasPad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class AmbCanvasView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Always the stroke being drawn, which is also the last visible entry of paths.
     */
    private var currentPath: Path
    private val paths = ArrayList<Path>()
    /**
     * The count of visible strokes. It starts at 1 because init inserts an empty path.
     */
    var pathIndex = 0

    private val paints = ArrayList<Paint>()

    /**
     * mode chooses the paint (pen or eraser), while drawer chooses the shape, so the two are
     * independent.
     */
    var mode = "PEN"

    var drawer: String = "PEN"

    var paintStyle: Paint.Style = Paint.Style.STROKE

    var paintStrokeColor: Int = Color.BLACK

    /**
     * A negative width falls back to 5, not 0.
     */
    var paintStrokeWidth: Float = 10.toFloat()
        set(width) {
            field = if (width >= 0) width else 5f
        }

    var opacity: Int = 255
        set(opacity) {
            // Values outside 0..255 reset to fully opaque rather than being clamped.
            field = if (opacity in 0..255) opacity else 255
        }

    var blur: Float = 2f
        set(blur) {
            field = if (blur >= 0) blur else 0f
        }

    init {
        currentPath = Path()
        paths.add(currentPath)
        paints.add(createPaint())
        pathIndex++
    }

    /**
     * Copies the current settings into a new Paint, so later changes to colour or width affect
     * only strokes started afterwards.
     */
    fun createPaint(): Paint {
        val paint = Paint()

        paint.isAntiAlias = true

        paint.style = paintStyle
        paint.strokeWidth = paintStrokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        if (mode == "ERASER") {
            // The eraser's CLEAR mode clears pixels on the view's hardware layer and leaves
            // transparent holes, rather than painting over them.
            setLayerType(LAYER_TYPE_HARDWARE, null)
            val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            paint.xfermode = porterDuffXfermode
            paint.setARGB(0, 0, 0, 0)
        } else {
            paint.color = paintStrokeColor
            paint.alpha = opacity
        }

        return paint
    }

    private var touchX = 0f
    private var touchY = 0f
    private var startX = 0f
    private var startY = 0f

    /**
     * Returns false when there is no undone stroke to restore.
     */
    fun redo(): Boolean {

        if (pathIndex < paths.size) {
            pathIndex++
            invalidate()
            return true
        }

        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var i = 0
        // Draws strokes in order, so later strokes and eraser strokes act on earlier ones.
        while (i < pathIndex) {

            val path = paths[i]
            val paint = paints[i]
            canvas.drawPath(path, paint)
            i++
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath = Path()
                currentPath.moveTo(touchX, touchY)
                startX = touchX
                startY = touchY

                currentPath = currentPath
                // When nothing is undone, the new stroke is appended at the end.
                if (pathIndex == paths.size) {
                    paths.add(currentPath)
                    paints.add(createPaint())
                    pathIndex++
                } else if (pathIndex >= 0) {

                    // Otherwise the new stroke reuses the first undone slot. For example, with 5
                    // paths and pathIndex 3, slot 3 is overwritten, pathIndex becomes 4 and the
                    // loop removes index 4 once, leaving 4 paths.
                    paths[pathIndex] = currentPath
                    paints[pathIndex] = createPaint()
                    pathIndex++

                    // Drop the paths that were undone, they can no longer be redone
                    var i = pathIndex
                    val pathssize = paints.size
                    while (i < pathssize) {
                        paths.removeAt(pathIndex)
                        paints.removeAt(pathIndex)
                        i++
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {

                val endX = event.x
                val endY = event.y

                listener?.onPointDrawn(endX, endY)

                when (drawer) {
                    "PEN" -> {
                        // Uses the previous point as the control point and the midpoint to the new
                        // point as the end, which smooths the curve. For example, from (0,0) to
                        // (10,0) the segment ends at (5,0).
                        currentPath.quadTo(
                            startX, startY,
                            (touchX + startX) / 2, (touchY + startY) / 2
                        )
                        startX = touchX
                        startY = touchY
                    }
                    "LINE" -> {
                        // Shape tools rebuild the path on every move, so it always spans from the
                        // touch-down point to the current finger position.
                        currentPath.reset()
                        currentPath.moveTo(startX, startY)
                        currentPath.lineTo(endX, endY)
                    }
                    "ELLIPSE" -> {
                        val rectangle = RectF(startX, startY, endX, endY)
                        currentPath.reset()
                        currentPath.addOval(rectangle, Path.Direction.CCW)
                    }
                    "RECTANGLE" -> {
                        currentPath.reset()

                        // addRect needs left ≤ right and top ≤ bottom, so the corners are swapped
                        // when the drag goes up or left.
                        var left = startX
                        var right = endX
                        if (startX > endX) {
                            left = endX
                            right = startX
                        }

                        var top = startY
                        var bottom = endY
                        if (startY > endY) {
                            top = endY
                            bottom = startY
                        }

                        val rectF = RectF(left, top, right, bottom)

                        currentPath.addRect(
                            rectF.left,
                            rectF.top,
                            rectF.right,
                            rectF.bottom,
                            Path.Direction.CCW
                        )
                    }
                    "CIRCLE" -> {
                        val dx = abs(startX - endX).toDouble()
                        val dy = abs(startY - endY).toDouble()
                        // The radius is the straight distance from the centre to the finger. For
                        // example, a drag from (0,0) to (3,4) gives radius 5.
                        val radius = sqrt(dx.pow(2.0) + dy.pow(2.0))
                        currentPath.reset()
                        currentPath.addCircle(
                            startX, startY, radius.toFloat(),
                            Path.Direction.CCW
                        )
                    }
                    else -> {
                    }
                }

                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                listener?.onPathCountChanged(paths.size)
            }
        }

        // Returning true keeps this view receiving the move and up events of the gesture.
        return true
    }

    private fun getCurrentPath(): Path {
        // Requires pathIndex ≥ 1, which init guarantees until strokes are undone.
        return paths[pathIndex - 1]
    }

    fun getPathCount(): Int {
        return paths.size
    }

    var listener: DrawListener? = null

    interface DrawListener {
        fun onPathCountChanged(count: Int)

        fun onPointDrawn(x: Float, y: Float)
    }

}
