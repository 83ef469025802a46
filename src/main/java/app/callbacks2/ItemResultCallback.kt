/*
 * Callback that delivers a single PickerPointer result.
 */
package app.callbacks2

import app.colorpicker.PickerPointer

interface ItemResultCallback {
    fun onResult(value: PickerPointer)
}
