/*
 * Same as ShowFileNotFoundToast but with the out-of-memory string, for callers that take a suspend
 * () -> Unit action.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import android.widget.Toast
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ShowOutOfMemoryToast(private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        Toast.makeText(
            context,
            context.getString(R.string.outofmemoryerror),
            Toast.LENGTH_SHORT
        ).show()
    }
}
