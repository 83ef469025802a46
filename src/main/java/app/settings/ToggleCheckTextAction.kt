/*
 * Flips the shared check flag on each call and shows the matching checked or unchecked icon at the
 * right end of the text view.
 */
package app.settings

import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

class ToggleCheckTextAction(private val checkState: Ref.BooleanRef, private val checkBox: TextView) : () -> Unit {
    override fun invoke() {

        if (checkState.element == false) {
            checkState.element = true
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0)
        } else {
            checkState.element = false
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unchecked, 0)
        }
    }
}
