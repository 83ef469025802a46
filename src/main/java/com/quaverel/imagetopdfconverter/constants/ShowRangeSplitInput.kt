/*
 * Switches the split dialog from single-page entry to range selection, undoing what
 * ShowSplitPageInput sets up. It acts only while radioButtonAllPages is checked, so a second call
 * does nothing until that button is checked again. The range labels, seek bar and max text become
 * visible, the page EditText is hidden, the prompt changes and the text colours swap to highlight
 * the range button. SplitDialogConfirmAction chooses its branch from which of these radio buttons
 * is checked.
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

class ShowRangeSplitInput(
    private val radioButtonAllPages: RadioButton,
    private val context: Context,
    private val radioButtonRange: RadioButton,
    private val textPageSplit: TextView,
    private val textPagTo: TextView,
    private val doubleValueSeekBar: DoubleValueSeekBarView,
    private val edittextEnterPage: EditText,
    private val currentMaxText: TextView,
    private val textEnterPageYouWantToSplit: TextView
) : () -> Unit {
    override fun invoke() {
        if (radioButtonAllPages.isChecked) {
            // Below Android Q the soft keyboard is toggled, the counterpart of the forced toggle
            // in ShowSplitPageInput.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    0
                )
            }
            radioButtonRange.setTextColor(ContextCompat.getColor(context, R.color.mainTextIcon))
            radioButtonAllPages.setTextColor(ContextCompat.getColor(context, R.color.subTextIcon))
            textPageSplit.visibility = View.VISIBLE
            // Only radioButtonAllPages is unchecked here; radioButtonRange keeps whatever checked
            // state it already has.
            radioButtonAllPages.isChecked = false
            textPagTo.visibility = View.VISIBLE
            doubleValueSeekBar.visibility = View.VISIBLE
            edittextEnterPage.visibility = View.GONE
            currentMaxText.visibility = View.VISIBLE
            textEnterPageYouWantToSplit.text =
                context.getString(R.string.select_the_range_of_pages_you_want_to_split)
        }
    }
}
