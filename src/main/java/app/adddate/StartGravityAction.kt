/*
 * Start-gravity handler: logs an event, resets gravity icon tints, aligns the date text in the
 * view and the shared text model, then redraws the gravity icon.
 */
package app.adddate

import android.view.Gravity
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class StartGravityAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        (dateFragment.requireActivity() as MainActivity).logEvent("addtextfragment_gravitystart")
        dateFragment.clearGravityIconTint()
        // Unlike the center and end actions, two flags are combined here, pinning the text to the
        // top as well as the start.
        dateFragment.binding.dateTxtView.gravity = Gravity.START or Gravity.TOP
        AppState.addTextModel.gravity = Gravity.START or Gravity.TOP
        dateFragment.updateGravityIcon()
    }
}
