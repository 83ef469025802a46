/*
 * Back-press callback created disabled, because false is passed to the base class, so presses
 * reach it only after it is enabled.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi

internal class HomeBackPressCallback protected constructor() :
    OnBackPressedCallback(false) {
    @RequiresApi(23)
    override fun handleOnBackPressed() {
        throw NullPointerException()
    }
}
