/*
 * Opens the feedback screen only when the answer is exactly "feedback"; a null, empty or different
 * answer does nothing.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.navigation.fragment.findNavController
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

internal class FeedbackNavigationCallback(private val home: Home) : Function1<String?, Unit> {
    override fun invoke(str: String?) {
        if ((str?.length ?: 0) > 0 && str == "feedback") {
            // The action starts from baseFragment, so navigating with it from any other
            // destination would throw.
            if (home.findNavController().currentDestination?.id == R.id.baseFragment) {
                home.findNavController().navigate(R.id.action_baseFragment_to_feedbackFragment)
            }
        }
    }
}
