/*
 * Item listener for the B-series size spinner: when the shared flag is true, a selection checks
 * the B radio button, and the selected item text gets the main text color.
 */
package app.settings

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

class PageSizeBItemListener(
    val pageSizeState: Ref.BooleanRef,
    val group: RadioGroup,
    val spinner: Spinner,
    val context: Context
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Any exception, such as a selected view that is null or not a TextView, is dropped and
        // leaves the color unchanged.
        try {
            if (pageSizeState.element)
                group.check(R.id.pageSizeB)
            (spinner.selectedView as TextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.mainTextIcon
                )
            )
        } catch (ex: Exception) {
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
