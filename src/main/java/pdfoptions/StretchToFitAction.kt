package pdfoptions

import android.view.View
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

/**
 * "Stretch to fit" option of the stretch dialog: marks it checked, the maintain-aspect option
 * unchecked, and sets the mode to 2.
 */
class StretchToFitAction(
    private val maintainAspectView: TextView?,
    private val stretchView: TextView?,
    private val config: Ref.IntRef
) : View.OnClickListener {
    /**
     * Either view may be null; the mode is set to 2 regardless.
     */
    override fun onClick(v: View?) {
        stretchView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0)
        maintainAspectView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unchecked, 0)
        config.element = 2
    }
}
