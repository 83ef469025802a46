/*
 * Stores each picked color in AppState.borderColor and tints the view's background with it.
 * Dismissal does nothing.
 */
package app.settings

import android.content.res.ColorStateList
import android.view.View
import app.ui.listener.ColorPickerListener

class ColorPickerCallback(private val view: View) : ColorPickerListener {
    override fun onColorSelected(color: Int) {
        AppState.borderColor = color
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun onDismiss() {
    }
}
