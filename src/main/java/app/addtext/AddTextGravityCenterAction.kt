package app.addtext

import android.view.Gravity
import app.state.AppState
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextGravityCenterAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        // Clears alignment tint, then sets preview and stored style to horizontal centre.
        AddTextFragment.clearAlignmentTint(fragment)
        fragment.binding.textPreview.gravity = Gravity.CENTER_HORIZONTAL
        AppState.textStyle.gravity = Gravity.CENTER_HORIZONTAL
        fragment.selectAlignmentIcon()
    }
}
