package app.pointer

import app.colorpicker.PickerPointer

/**
 * Places a picker pointer on its view; skydoves' ColorPickerView 2.x has no such type.
 */
fun interface PointerPositioner {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it.
     */
    fun invoke(pointerPosition: PickerPointer)
}
