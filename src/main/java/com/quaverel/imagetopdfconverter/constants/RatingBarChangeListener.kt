/*
 * Records the bar's integer progress, not the rating argument, into the shared float holder
 * whenever the rating changes.
 */
package com.quaverel.imagetopdfconverter.constants

import android.widget.RatingBar
import kotlin.jvm.internal.Ref

class RatingBarChangeListener(
    private val ratingRef: Ref.FloatRef
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        ratingRef.element = ratingBar!!.progress.toFloat()
    }
}
