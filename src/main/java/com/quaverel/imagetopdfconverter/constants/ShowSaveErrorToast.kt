/*
 * Shows a short toast prefixed with "Error: " and the exception's message text.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import android.widget.Toast

suspend fun showSaveErrorToast(context: Context, exception: Exception) {
    Toast.makeText(context, "Error: ${exception.message}", Toast.LENGTH_SHORT).show()
}
