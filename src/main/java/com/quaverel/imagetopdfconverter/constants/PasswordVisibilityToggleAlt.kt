/*
 * Toggles password masking on the field each time it runs, switching the icon image to track
 * whether the text is hidden.
 */
package com.quaverel.imagetopdfconverter.constants

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class PasswordVisibilityToggleAlt(
    private val passwordField: EditText,
    private val toggleIcon: ImageView
) : Function0<Unit> {
    override fun invoke() {
        // With no transformation set, the text is visible; masking is applied here, while the else
        // branch removes it and shows showpass.
        if (passwordField.transformationMethod == null) {
            toggleIcon.setImageResource(R.drawable.showpasssword)
            passwordField.transformationMethod = PasswordTransformationMethod()
        } else {
            toggleIcon.setImageResource(R.drawable.showpass)
            passwordField.transformationMethod = null
        }
    }
}
