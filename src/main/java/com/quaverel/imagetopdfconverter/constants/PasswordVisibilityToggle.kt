/*
 * Flips an EditText between masked and plain text on each call and swaps the icon so it matches
 * the new state.
 */
package com.quaverel.imagetopdfconverter.constants

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class PasswordVisibilityToggle(
    private val passwordField: EditText,
    private val toggleIcon: ImageView
) : Function0<Unit> {
    override fun invoke() {
        // A null transformation means the text is currently plain, so this branch masks it and
        // sets the showpasssword icon.
        if (passwordField.transformationMethod == null) {
            toggleIcon.setImageResource(R.drawable.showpasssword)
            passwordField.transformationMethod = PasswordTransformationMethod()
        } else {
            toggleIcon.setImageResource(R.drawable.showpass)
            passwordField.transformationMethod = null
        }
    }
}
