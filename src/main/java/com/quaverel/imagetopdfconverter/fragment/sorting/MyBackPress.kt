package com.quaverel.imagetopdfconverter.fragment.sorting

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class MyBackPress(private val fragment: SortingFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A back press while taps are allowed triggers the activity's delayed action and the pop;
        // presses before postDelayedAction allows taps again are consumed with no effect.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            fragment.activity?.let {
                (it as MainActivity).postDelayedAction()
            }
            fragment.findNavController().currentDestination?.let { currentDestination ->
                if (currentDestination.id == R.id.sortingFragment) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
