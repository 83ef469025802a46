/*
 * Confirms a dialog with two radio groups. It reads the tag of the checked button in each group
 * and joins them as strings, so tags "2" and "4" give "24". It then dismisses the dialog and
 * passes the joined text to the callback. Both groups need a checked button inside the dialog.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.widget.RadioButton
import android.widget.RadioGroup

class RadioSelectionConfirm(
    private val radioGroup1: RadioGroup,
    private val dialog: Dialog,
    private val radioGroup2: RadioGroup,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val selectedKrop = dialog.findViewById<RadioButton>(
            radioGroup1.checkedRadioButtonId
        )
        val cropRatio = dialog.findViewById<RadioButton>(
            radioGroup2.checkedRadioButtonId
        )
        val x = selectedKrop.tag
        val y = cropRatio.tag
        val krop = "" + x + y
        dialog.dismiss()
        callback.invoke(krop)
    }
}
