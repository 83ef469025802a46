/*
 * Flips an EditText between masked and plain text and swaps the eye icon to match. A null
 * transformationMethod means the text is shown plainly, so the first call on a plain field masks
 * it.
 */
package com.quaverel.imagetopdfconverter.constants

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class TogglePasswordVisibility(
    private val editText: EditText,
    private val imageView: ImageView
) : () -> Unit {
    override fun invoke() {
        if (editText.transformationMethod == null) {
            imageView.setImageResource(R.drawable.showpasssword)
            editText.transformationMethod = PasswordTransformationMethod()
        } else {
            imageView.setImageResource(R.drawable.showpass)
            editText.transformationMethod = null
        }
    }
}
