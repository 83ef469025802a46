/*
 * Drives the signature canvas view with synthetic down, move and up MotionEvents under
 * Robolectric. It checks that two strokes add exactly two paths, compared with the count taken
 * right after construction.
 */
package com.quaverel.imagetopdfconverter.canvasPad

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmbCanvasViewTest {

    /**
     * Each stroke runs from (x, 10) to (x + 40, 60), so the strokes at 10 and 100 do not overlap.
     */
    private fun AmbCanvasView.stroke(x: Float) {
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x + 40f, 60f, 0))
        onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x + 40f, 60f, 0))
    }

    @Test
    fun signatureStrokesAreKeptAsPaths() {
        val view = AmbCanvasView(RuntimeEnvironment.getApplication(), null)
        val before = view.getPathCount()
        view.stroke(10f)
        view.stroke(100f)
        assertEquals(before + 2, view.getPathCount())
    }
}
