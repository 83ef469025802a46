/*
 * Shows the "already splitting" snackbar on the home root view, then sets the shared flag to true
 * so the caller that holds the same Ref sees that the alert was shown.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref

internal class SplittingAlertCoroutine(private val home: Home, private val flag: Ref.BooleanRef) {
    operator fun invoke() {
        ImageToPdfFunctions.showSnackbar(home.binding.getRoot(), home.getString(R.string.alreadysplitting), false)
        flag.element = true
    }
}
