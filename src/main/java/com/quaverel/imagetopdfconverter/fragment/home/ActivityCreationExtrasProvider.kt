/*
 * Returns the host activity's default view model creation extras each time it is invoked;
 * requireActivity throws IllegalStateException while the fragment is detached.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
