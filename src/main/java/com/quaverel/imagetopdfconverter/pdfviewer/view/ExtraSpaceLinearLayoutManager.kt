package com.quaverel.imagetopdfconverter.pdfviewer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out one screen of pages beyond each edge, so neighbouring pages are rendered before they
 * scroll in.
 */
class ExtraSpaceLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // One screen along the scroll axis, e.g. a 1920px tall list also lays out 1920px above and
        // below.
        val space = if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }
}
