/*
 * Flips the shared AppState.radioSelected flag on each call and mirrors the new value onto the
 * radio button's checked state.
 */
package com.quaverel.imagetopdfconverter.constants

import android.widget.RadioButton
import app.settings.AppState

class RadioButtonToggle(
    private val button: RadioButton
) : Function0<Unit> {
    override fun invoke() {
        if (AppState.radioSelected) {
            AppState.radioSelected = false
            button.isChecked = false
        } else {
            AppState.radioSelected = true
            button.isChecked = true
        }
    }
}
