/*
 * Callback that delivers a single ColorEnvelope result.
 */
package app.callbacks2

import app.colorpicker.ColorEnvelope

interface ResultCallback {
    fun onResult(colorEnvelope: ColorEnvelope)
}
