package com.quaverel.imagetopdfconverter.fragment.signature

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * Enabled from creation, it takes every back press while registered and pops only when this screen
 * is the current destination.
 */
class MyBackPress(private val fragment: SignatureFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A back press that arrives while another destination is current is passed on to the
        // other handlers.
        fragment.findNavController().currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.signatureFragment) {
                fragment.findNavController().popBackStack()
            } else {
                isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
}
