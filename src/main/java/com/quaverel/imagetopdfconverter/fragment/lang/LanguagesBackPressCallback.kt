/*
 * A back-press callback created disabled, so dispatchers skip it until it is enabled.
 */
package com.quaverel.imagetopdfconverter.fragment.lang

import androidx.activity.OnBackPressedCallback

class LanguagesBackPressCallback protected constructor() : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        throw NullPointerException()
    }
}
