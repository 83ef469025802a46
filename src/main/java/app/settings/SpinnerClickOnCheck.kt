/*
 * Opens the spinner's dropdown by simulating a click, only while the switch is checked.
 */
package app.settings

import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat

class SpinnerClickOnCheck(
    val switchView: SwitchCompat,
    val spinner: Spinner
) : () -> Unit {
    override fun invoke() {
        if (switchView.isChecked) spinner.performClick()
    }
}
