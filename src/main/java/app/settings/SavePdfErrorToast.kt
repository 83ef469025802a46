/*
 * Shows a short toast of "Error: " followed by the exception's message.
 */
package app.settings

import android.content.Context
import android.widget.Toast

fun savePdfErrorToast(context: Context, error: Exception) {
    Toast.makeText(context, "Error: " + error.message, Toast.LENGTH_SHORT).show()
}
