/*
 * Returns the home screen to its plain state: it hides the parent's menu icon (only when the
 * parent is a BaseFragment with a binding), empties both selection sets, and leaves the
 * multi-select and search modes.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment

internal class BackPressResetCoroutine(private val home: Home) {

    suspend operator fun invoke() {
        (home.parentFragment as? BaseFragment)?.binding?.menuIcon?.visibility =
            View.GONE
        home.selectedItems.clear()
        home.checkedItems.clear()
        home.setMultiSelect(false)
        home.setSearchVisible(false)
        home.galleryAdapter?.enableSelectionMode(false)
    }
}
