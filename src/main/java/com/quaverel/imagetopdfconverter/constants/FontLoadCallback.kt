package com.quaverel.imagetopdfconverter.constants

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import kotlin.jvm.internal.Ref

/**
 * Stores a retrieved typeface into a shared reference so the caller can read it after the request.
 */
class FontLoadCallback(
    private val result: Ref.ObjectRef<Typeface?>
) : FontsContractCompat.FontRequestCallback() {

    // Called when the font is retrieved successfully
    override fun onTypefaceRetrieved(typeface: Typeface?) {
        result.element = typeface
    }

    // Called if the font request fails
    override fun onTypefaceRequestFailed(reason: Int) {
        // Failure is ignored here
    }
}
