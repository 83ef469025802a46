/*
 * Opens the spinner by simulating a click, but only while the switch is checked.
 */
package app.settings

import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat

class OpenSpinnerAction(
    private val switchView: SwitchCompat,
    private val spinner: Spinner
) : () -> Unit {
    override fun invoke() {

        if (switchView.isChecked()) {
            spinner.performClick()
        }
    }
}
