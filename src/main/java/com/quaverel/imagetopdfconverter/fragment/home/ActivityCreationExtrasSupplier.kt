/*
 * Looks up the host activity's default creation extras on each call, so the fragment must be
 * attached when it is invoked.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasSupplier(private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
