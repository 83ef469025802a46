/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes gestures. Exceptions thrown by the
 * base handlers are caught and treated as unhandled events.
 */
package com.quaverel.imagetopdfconverter.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    @JvmField
    var pagingEnabled = true

    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            if (this.pagingEnabled) {
                super.onInterceptTouchEvent(event)
            } else false
        } catch (e: Exception) {
            Log.i("AmbLogs", "onInterceptTouchEvent: " + e.message)
            false
        }

    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            if (this.pagingEnabled) {
                super.onTouchEvent(event)
            } else false
        } catch (exception: Exception) {
            false
        }

    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
