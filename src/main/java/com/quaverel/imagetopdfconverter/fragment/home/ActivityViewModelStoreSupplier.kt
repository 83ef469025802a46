/*
 * Reads the activity's view model store on each call; the fragment must be attached, because
 * requireActivity throws otherwise.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreSupplier(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
