/*
 * Shows a short toast that appends the too-large-or-corrupt message to the text held in msgRef,
 * but only when that text is non-empty.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import android.widget.Toast
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

suspend fun imagesTooLargeToastCoroutine(
    msgRef: Ref.ObjectRef<String>,
    context: Context
) {
    if (msgRef.element.isNotEmpty()) {
        val msg = msgRef.element + " " + context.getString(R.string.imagesaretoolargeorcorroupt)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
