package com.quaverel.imagetopdfconverter.utils

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Runs [action] on a tap, ignoring taps that come within half a second of the last handled one.
 */
fun View.click(action: () -> Unit) {
    // Replaces any click listener set before; taps within 500 ms of the last handled one are
    // dropped.
    setOnClickListener(DebouncedClickListener(500L, action))
}
