/*
 * Aligns the add-text input to the end edge, setting gravity on both the edit field and the shared
 * text model after clearing alignment tints, then highlights the alignment icon.
 */
package app.addtext

import android.view.Gravity
import app.settings.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextGravityEndAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        AddTextFragment.clearAlignmentTint(fragment)
        fragment.binding.editText.gravity = Gravity.END
        AppState.addTextModel.gravity = Gravity.END
        fragment.selectAlignmentIcon()
    }
}
