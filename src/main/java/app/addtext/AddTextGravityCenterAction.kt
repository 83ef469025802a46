/*
 * Centers the add-text input horizontally after clearing alignment tints. It sets the same gravity
 * on the edit field and the shared text model so they match, then highlights the alignment icon.
 */
package app.addtext

import android.view.Gravity
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextGravityCenterAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        AddTextFragment.clearAlignmentTint(fragment)
        fragment.binding.editText.gravity = Gravity.CENTER_HORIZONTAL
        AppState.addTextModel.gravity = Gravity.CENTER_HORIZONTAL
        fragment.selectAlignmentIcon()
    }
}
