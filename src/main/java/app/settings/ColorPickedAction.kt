/*
 * When invoked, passes the fixed tag "color" and the stored view to the callback.
 */
package app.settings

import android.view.View

class ColorPickedAction(
    private val callback: (String, View) -> Unit,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        callback.invoke("color", view)
    }
}
