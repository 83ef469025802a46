package app.settings

import android.app.Dialog
import androidx.appcompat.widget.SwitchCompat

class ApplySwitchAction(
    private val switchView: SwitchCompat,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {

        // The switch's state is applied either way, so page numbers can be turned off again.
        AppState.applySwitch = switchView.isChecked()
        dialog.dismiss()
    }
}
