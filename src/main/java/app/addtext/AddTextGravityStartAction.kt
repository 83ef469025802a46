/*
 * Aligns the add-text input to the start edge and logs the tap, copying the gravity into the
 * shared text model before highlighting the alignment icon.
 */
package app.addtext

import android.view.Gravity
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextGravityStartAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.requireActivity() as MainActivity
        ctx.logEvent("adf_gravity_start")
        AddTextFragment.clearAlignmentTint(fragment)
        // The combined flags pin text to the top-start corner, while the center and end actions
        // set only a horizontal value.
        fragment.binding.editText.gravity = Gravity.START or Gravity.TOP
        AppState.addTextModel.gravity = Gravity.START or Gravity.TOP
        fragment.selectAlignmentIcon()
    }
}
