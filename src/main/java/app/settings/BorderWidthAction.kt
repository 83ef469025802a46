/*
 * Validates a border width typed into a dialog, stores it in AppState.borderWidth and the "Wps"
 * preferences, then dismisses the dialog. checkState decides what is saved. When true, the typed
 * width is stored under "borderWidth". When false, 0 is stored while the in-memory width still
 * takes the typed value. Entries with non-digit characters keep the dialog open and show a
 * short-lived inline error.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class BorderWidthAction(
    private val input: TextView,
    private val checkState: Ref.BooleanRef,
    private val context: Context,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        val text = input.text.toString()
        // Three or more characters are rejected before any parsing, so toLong never sees a long
        // string. For example, "100" shows the toast and the dialog still closes.
        if (text.length > 2) {
            val message = context.getString(R.string.nomustbelessthan50)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            if (checkState.element) {
                if (text.isEmpty()) {
                    context.getSharedPreferences("Wps", 0).edit {
                        putInt("borderWidth", 0)
                    }
                } else if (!Pattern.compile("[0-9]+").matcher(text).matches()) {
                    input.error = context.getString(R.string.invalidchar)
                    // The error is cleared on the main thread after 1500 ms.
                    Handler(Looper.getMainLooper()).postDelayed({ input.error = null }, 1500)
                    return
                } else if (text.toLong() >= 50) {
                    val message = context.getString(R.string.nomustbelessthan50)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    AppState.borderWidth = text.toInt()
                    context.getSharedPreferences("Wps", 0).edit {
                        putInt("borderWidth", text.toInt())
                    }
                }
            } else {
                if (text.isEmpty()) {
                    context.getSharedPreferences("Wps", 0).edit {
                        putInt("borderWidth", 0)
                    }
                } else if (!Pattern.compile("[0-9]+").matcher(text).matches()) {
                    input.error = context.getString(R.string.invalidchar)
                    Handler(Looper.getMainLooper()).postDelayed({ input.error = null }, 1500)
                    Handler(Looper.getMainLooper()).postDelayed({ input.error = null }, 1500)
                    return
                }
                // Any valid input reaching this point resets the saved preference to 0, whatever
                // was typed.
                context.getSharedPreferences("Wps", 0).edit {
                    putInt("borderWidth", 0)
                }
            }
            // Runs for every valid input after either branch. Empty gives 0, and a value below 50
            // sets the in-memory width. For example, "12" gives 12 even when 0 was saved.
            if (text.isEmpty()) {
                AppState.borderWidth = 0
            } else {
                if (text.toLong() < 50) {
                    AppState.borderWidth = text.toInt()
                } else {
                    val message = context.getString(R.string.nomustbelessthan50)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Reached on every path except the invalid-character return.
        dialog.dismiss()
    }
}
