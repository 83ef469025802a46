package app.settings

import android.app.Dialog
import androidx.appcompat.widget.SwitchCompat

class ApplySwitchAction(
    private val switchView: SwitchCompat,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {

        // An unchecked switch leaves state untouched and the dialog open.
        if (switchView.isChecked()) {
            AppState.applySwitch = switchView.isChecked()
            dialog.dismiss()
        }
    }
}
