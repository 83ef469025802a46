/*
 * Saves the stretch choice under "stretch" in the "Wps" preferences when checkState is true, or
 * saves 0 otherwise. It then updates AppState.stretchMode and dismisses the dialog.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import androidx.core.content.edit
import kotlin.jvm.internal.Ref

class SaveStretchAction(
    private val checkState: Ref.BooleanRef,
    private val context: Context,
    private val config: Ref.IntRef,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        if (checkState.element) {
            context.getSharedPreferences("Wps", 0).edit {
                putInt("stretch", config.element)
            }
        } else {
            context.getSharedPreferences("Wps", 0).edit {
                putInt("stretch", 0)
            }
        }
        // A zero config leaves the current mode alone; for example, config 0 keeps an earlier mode
        // of 2.
        if (config.element != 0) {
            AppState.stretchMode = config.element
        }
        dialog.dismiss()
    }
}
