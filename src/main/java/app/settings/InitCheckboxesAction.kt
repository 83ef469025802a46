/*
 * Shows the checked icon at the right end of one text view and the unchecked icon on the other,
 * then sets the shared config value to 1.
 */
package app.settings

import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

class InitCheckboxesAction(
    private val checkedView: TextView,
    private val uncheckedView: TextView,
    private val config: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        checkedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0)
        uncheckedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unchecked, 0)
        config.element = 1
    }
}
