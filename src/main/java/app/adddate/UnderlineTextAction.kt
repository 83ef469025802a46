/*
 * Underline handler: logs an event, resets style through the fragment, records underline in the
 * shared text model, refreshes the style icon, then sets it on the date view.
 */
package app.adddate

import android.graphics.Paint
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class UnderlineTextAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        (dateFragment.requireActivity() as MainActivity).logEvent("addtextfragment_underlinetext")
        dateFragment.clearTextStyle()
        // In both places the flag is OR-ed onto the view's current paint flags, so bits already
        // present stay set.
        AppState.addTextModel.textStructure = dateFragment.binding.dateTxtView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        dateFragment.updateStyleIcon()
        dateFragment.binding.dateTxtView.paintFlags =
            dateFragment.binding.dateTxtView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
