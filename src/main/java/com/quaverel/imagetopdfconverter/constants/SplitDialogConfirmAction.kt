/*
 * Confirms the split dialog and sends its choice to the callback. With the range button checked,
 * it sends the two range labels as "from,to". With the all-pages button checked, it validates the
 * typed page number and sends it only if it is a digit string from 1 to numberOfPages. Each
 * rejection leaves the dialog open and either shows a toast or sets an error on the EditText with
 * a delayed focus runnable. If neither button is checked, nothing happens.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import runnables.DelayedFocusA
import runnables.DelayedFocusB
import runnables.DelayedFocusC
import java.util.regex.Pattern

class SplitDialogConfirmAction(
    private val radioButtonAllPages: RadioButton,
    private val textPageSplit: TextView,
    private val textPagTo: TextView,
    private val dialog: Dialog,
    private val callback: (String) -> Unit,
    private val radioButtonRange: RadioButton,
    private val edittextEnterPage: EditText,
    private val context: Context,
    private val numberOfPages: Int
) : () -> Unit {
    override fun invoke() {
        val k: String
        if (radioButtonRange.isChecked) {
            // The range option sends its texts "from,to", e.g. "2,7".
            k = "${textPageSplit.text},${textPagTo.text}"
            dialog.dismiss()
            callback.invoke(k)
        } else if (radioButtonAllPages.isChecked) {
            k = edittextEnterPage.text.toString()
            // An empty field only shows a toast, with no error set on the field.
            if (k.isEmpty()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.pleaseaddpageno),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!Pattern.compile("[0-9]+").matcher(k).matches()) {
                // matches() needs the whole text to be ASCII digits, so "3a" or "-2" is rejected
                // here, and DelayedFocusA runs one second later.
                edittextEnterPage.error = context.getString(R.string.invalidchar)
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedFocusA(edittextEnterPage, 2),
                    1000
                )
            } else {
                try {
                    // Digit strings of any length are compared without overflow.
                    if (k.toBigInteger() > numberOfPages.toBigInteger()) {
                        // Example: with numberOfPages 12, "15" shows "Max pages are 12", and the
                        // return keeps the dialog open.
                        edittextEnterPage.error =
                            StringBuilder().append("Max pages are ").append(numberOfPages)
                                .toString()
                        Handler(Looper.getMainLooper()).postDelayed(DelayedFocusB(edittextEnterPage, 2), 1000)
                        return
                    }
                } catch (e: Exception) {
                    Log.i("AmbLogs", "makeSplitingDialog: ")
                }

                // Only numbers no larger than numberOfPages reach here.
                if (k.toInt() == 0) {
                    // Zero in any form, such as "0" or "000", is refused with the
                    // invalid-character message.
                    edittextEnterPage.error = context.getString(R.string.invalidchar)
                    Handler(Looper.getMainLooper()).postDelayed(DelayedFocusC(edittextEnterPage, 2), 1000)
                } else {
                    dialog.dismiss()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                            InputMethodManager.SHOW_IMPLICIT,
                            0
                        )
                    }
                    // k is passed as typed, so "07" reaches the callback with its leading zero.
                    callback.invoke(k)
                }
            }
        }
    }
}
