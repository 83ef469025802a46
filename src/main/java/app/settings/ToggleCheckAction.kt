/*
 * Flips the shared check flag and swaps the right-hand icon between checked and unchecked to
 * match. When config holds 1000, a call changes neither the flag nor the icon.
 */
package app.settings

import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

class ToggleCheckAction(
    private val config: Ref.IntRef,
    private val checkState: Ref.BooleanRef,
    private val checkBox: TextView
) : () -> Unit {
    override fun invoke() {
        if (config.element != 1000) {
            if (checkState.element == false) {
                checkState.element = true
                checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0)
            } else {
                checkState.element = false
                checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unchecked, 0)
            }
        }
    }
}
