package com.quaverel.imagetopdfconverter.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class NestedGridView(context: Context?, attrs: AttributeSet?) : GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Let the grid take its full height inside a scrolling parent
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        // A MeasureSpec keeps its mode in the top two bits, hence shr 2. With AT_MOST, every row
        // is measured.
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
