/*
 * Resets focus on an EditText. If it was focused, the cursor moves to the end of the text and
 * focus is requested again; otherwise it ends unfocused.
 */
package com.quaverel.imagetopdfconverter.constants

import android.widget.EditText

class FocusEditTextAction(
    private val editText: EditText
) : () -> Unit {
    override fun invoke() {
        if (editText.isFocused) {
            editText.requestFocus()
            editText.clearFocus()
            editText.setSelection(editText.text.length)
            editText.requestFocus()
        } else {
            editText.requestFocus()
            editText.clearFocus()
        }
    }
}
