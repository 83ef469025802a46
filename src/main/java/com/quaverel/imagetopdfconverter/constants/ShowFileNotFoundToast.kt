/*
 * Shows a short toast with the file-not-found string. As a suspend () -> Unit it must be invoked
 * from a coroutine, though its body never suspends.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import android.widget.Toast
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ShowFileNotFoundToast(private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        Toast.makeText(
            context,
            context.getString(R.string.filenotfound),
            Toast.LENGTH_SHORT
        ).show()
    }
}
