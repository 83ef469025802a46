/*
 * Copies the selected spinner position into AppState.spinnerValueA only while the switch is
 * checked. Selections made while it is off are ignored.
 */
package app.settings

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.SwitchCompat

class SwitchedSpinnerListener(private val switchView: SwitchCompat) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        if (switchView.isChecked()) {
            AppState.spinnerValueA = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
