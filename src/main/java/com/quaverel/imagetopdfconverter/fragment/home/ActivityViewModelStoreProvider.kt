/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity and its other fragments.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
