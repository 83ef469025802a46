/*
 * Returns the host activity's default view model factory when invoked, so view models requested
 * through the fragment are built by the activity's factory.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
