/*
 * Switches the split dialog to single-page entry. The range labels, seek bar and max text are
 * hidden, the page EditText is shown with its prompt, and the text colours swap so the all-pages
 * button is highlighted. Unlike ShowRangeSplitInput, it runs unconditionally and never checks the
 * current state.
 */
package com.quaverel.imagetopdfconverter.constants

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.customRangeBar.DoubleValueSeekBarView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class ShowSplitPageInput(
    private val textPageSplit: TextView,
    private val textPagTo: TextView,
    private val edittextEnterPage: EditText,
    private val currentMaxText: TextView,
    private val radioButtonRange: RadioButton,
    private val doubleValueSeekBar: DoubleValueSeekBarView,
    private val textEnterPageYouWantToSplit: TextView,
    private val context: Context,
    private val radioButtonAllPages: RadioButton
) : () -> Unit {
    override fun invoke() {
        textPageSplit.visibility = View.GONE
        textPagTo.visibility = View.GONE
        edittextEnterPage.visibility = View.VISIBLE
        currentMaxText.visibility = View.GONE
        // Unchecking the range button steers SplitDialogConfirmAction away from its range branch,
        // which it tests first.
        radioButtonRange.isChecked = false
        doubleValueSeekBar.visibility = View.GONE
        textEnterPageYouWantToSplit.text =
            context.getString(R.string.enterPageYouWantToSplit)
        radioButtonAllPages.setTextColor(
            ContextCompat.getColor(context, R.color.mainTextIcon)
        )
        radioButtonRange.setTextColor(ContextCompat.getColor(context, R.color.subTextIcon))
        // Below Android Q the keyboard is toggled with SHOW_FORCED, rather than the SHOW_IMPLICIT
        // that the other actions here pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
    }
}
