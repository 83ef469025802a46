/*
 * A RecyclerView that lists the pages of a PDF and lets the user pinch-zoom and pan the whole list
 * by transforming the canvas its children are drawn on. setup opens the file through
 * PdfRendererSource, sizes pages to the screen width and hands source, count and size to the
 * adapter; leaving the window closes that source. Each touch goes to RecyclerView scrolling, then
 * to the scale detector, whose listener clamps the zoom and recomputes the pan limits, then to the
 * pan code, which clamps the offsets to those limits. onScrolled reports the first visible page,
 * counted from 1, whenever it changes.
 */
package com.quaverel.imagetopdfconverter.pdfviewer.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdf.api.PdfPageSource
import app.pdf.api.PdfViewController
import app.pdf.render.PdfRendererSource
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.DefaultPdfPageAdapter
import com.quaverel.imagetopdfconverter.pdfviewer.view.adapter.PdfPageAdapter
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.io.IOException

class PdfViewerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.verticalRecyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr), PdfViewController {


    /**
     * Receives the first visible page number (counted from 1) and the total page count.
     */
    private var pageChangedListener: app.pdf.api.OnScrollListener? = null
    private var tapListener: DefaultPdfPageAdapter.PageTapListener? = null
    /**
     * Pan translation in pixels, applied before scaling; the move handling keeps it between the
     * min offsets and 0.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Size recorded in onMeasure; the scale listener uses it to derive the pan limits.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Current zoom factor, kept within minZoom..maxZoom by the scale listener.
     */
    private var scale = 1f
    /**
     * Most negative pan allowed, equal to size*(1-scale): a width of 1000 at scale 2 gives -1000,
     * enough to bring the right half into view.
     */
    private var minOffsetX = 0f
    private var minOffsetY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var zoomEnabled = true
    /**
     * Read only when setup builds the PdfRendererSource, so it must be set before setup to take
     * effect.
     */
    private var quality: Int = 0
    private var maxZoom = 2f
    private var minZoom = 1f

    private lateinit var scaleDetector: ScaleGestureDetector
    private var pageAdapter: DefaultPdfPageAdapter? = null
    lateinit var myManager: LinearLayoutManager
    /**
     * Starts at -1 so the first real position always differs and gets reported.
     */
    private var lastFirstVisiblePosition = -1


    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        // tapListener is still null here; setListener later gives the adapter the real listener.
        pageAdapter = DefaultPdfPageAdapter(context, tapListener)
        adapter = pageAdapter
        layoutManager = ExtraSpaceLinearLayoutManager(context)


        // This cast holds only if ExtraSpaceLinearLayoutManager is a LinearLayoutManager.
        myManager = layoutManager as LinearLayoutManager

        verticalScrollbarPosition = getRight()


        // Set the vertical scrollbar visibility
        isVerticalScrollBarEnabled = true
    }


    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    override fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    override fun setOnPageChangedListener(listener: app.pdf.api.OnScrollListener?) {
        pageChangedListener = listener
    }

    override fun setQuality(quality: Int) {
        this.quality = quality
    }

    /**
     * A null listener clears only this field; the adapter keeps whatever listener it already has.
     */
    override fun setListener(listener: DefaultPdfPageAdapter.PageTapListener?) {
        tapListener = listener
        if (listener != null) {
            pageAdapter?.listener = listener
        }
    }

    /**
     * Needs the adapter to be a PdfPageAdapter and the context to be an Activity, because both are
     * cast; getPageSize gets the display width in pixels, for example 1080.
     */
    @Throws(IOException::class)
    override fun setup(file: File) {
        (adapter as PdfPageAdapter<*>).apply {
            val source: PdfPageSource = PdfRendererSource(file, quality, context)

            val width: Int

            //for calculate Screen Size
            val display = (context as Activity).windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)

            //get Screen Width
            width = size.x
            // Source and size are set before notifyDataSetChanged because new view holders read
            // them when created.
            pageSource = source
            pageCount = source.getPageCount()
            pageSize = source.getPageSize(width)
            notifyDataSetChanged()
        }
    }


    // A viewer taken off the screen (a new file set up, or the screen left) releases its PDF.
    override fun onDetachedFromWindow() {
        // The as? cast makes this do nothing when no PdfRendererSource has been set up.
        super.onDetachedFromWindow()
        (pageAdapter?.pageSource as? PdfRendererSource)?.close()
    }

    /**
     * Children are drawn translated, then scaled: at scale 2 with offsetX -500, a child point at
     * x=300 lands at -500+600=100. At minimum zoom the offsets reset, so the list snaps back
     * unpanned.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        if (scale == minZoom) {
            offsetX = 0f
            offsetY = 0f
        }
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        canvas.restore()
    }

    /**
     * An exception from the base interception is logged and treated as not intercepting.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e: Exception) {
            Log.i("AmbLogs", "Exception: " + e.message)
        }

        return false

    }


    /**
     * Captures the size given by the parent before the base measurement runs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val firstVisiblePosition = if (!context
                .getSharedPreferences("Wps", Context.MODE_PRIVATE)
                .getBoolean("horizontalvertical", false)
        ) {
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else {
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        // Reports only on a change and ignores -1, which means no item is visible; position 0 is
        // reported as page 1.
        if (firstVisiblePosition != lastFirstVisiblePosition && firstVisiblePosition != -1) {
            lastFirstVisiblePosition = firstVisiblePosition

            pageChangedListener?.onScroll(firstVisiblePosition + 1, adapter?.itemCount ?: 0)

        }


    }

    /**
     * The base handler runs first so normal list scrolling still works alongside zoom and pan;
     * returning true keeps the whole gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        super.performClick()
        val action = event.action
        scaleDetector.onTouchEvent(event)
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                lastTouchX = x
                lastTouchY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // ACTION_MOVE carries no pointer index bits, so this resolves to index 0.
                val pointerIndex =
                    action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = event.getX(pointerIndex)
                val dx = x - lastTouchX
                val y = event.getY(pointerIndex)
                val dy = y - lastTouchY
                // Example at scale 2, width 1000: offsetX -900 with dx -200 gives -1100, clamped
                // to -1000. At scale 1 the limit is 0, so no pan is possible.
                var newOffsetX = offsetX + dx
                if (newOffsetX > 0) {
                    newOffsetX = 0f
                } else if (newOffsetX < minOffsetX) {
                    newOffsetX = minOffsetX
                }
                offsetX = newOffsetX
                lastTouchX = x
                var newOffsetY = offsetY + dy
                if (newOffsetY > 0) {
                    newOffsetY = 0f
                } else if (newOffsetY < minOffsetY) {
                    newOffsetY = minOffsetY
                }
                offsetY = newOffsetY
                lastTouchY = y
                invalidate()
            }
            // When a secondary finger lifts, the last position is re-anchored to another pointer
            // so the next move delta does not jump.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex =
                    action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val newPi =
                    if (pointerIndex == 0) 1 else 0 // change the primary pointer to a non pressed pointer to avoid anomalies in scrolling behavior
                lastTouchX = event.getX(newPi)
                lastTouchY = event.getY(newPi)
            }


        }
        return true
    }

    /**
     * Each scale step multiplies the zoom and clamps it: 1.8 times 1.25 gives 2.25, cut to the
     * default maxZoom of 2. Returning true even while zoom is disabled keeps the detector
     * tracking.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (zoomEnabled) {
                scale *= detector.scaleFactor
                scale = minZoom.coerceAtLeast(scale.coerceAtMost(maxZoom))
                minOffsetX = viewWidth - viewWidth * scale
                minOffsetY = viewHeight - viewHeight * scale
                invalidate()
            }
            return true
        }
    }

}
