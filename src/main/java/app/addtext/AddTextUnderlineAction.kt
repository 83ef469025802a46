/*
 * Applies underline to the add-text input. It logs the tap, resets decoration, stores the new
 * paint flags in the shared model, highlights the decoration icon, and only then sets the flags on
 * the edit field.
 */
package app.addtext

import android.graphics.Paint
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextUnderlineAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.requireActivity() as MainActivity
        ctx.logEvent("adf_text_underline")
        AddTextFragment.resetDecorationState(fragment)
        // The model gets the field's current flags plus underline, the same value the field
        // receives below.
        AppState.addTextModel.textStructure = (fragment.binding.editText.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        fragment.selectDecorationIcon()
        fragment.binding.editText.paintFlags = fragment.binding.editText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
