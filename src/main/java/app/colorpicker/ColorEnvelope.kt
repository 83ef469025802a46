/*
 * Carries a picked color as an int, a code string and an RGB array; data-class equality compares
 * that array by reference.
 */
package app.colorpicker

data class ColorEnvelope(
    val color: Int,
    val htmlCode: String,
    val rgb: IntArray
)
