/*
 * End-gravity handler: resets gravity icon tints, aligns the date text to the end in the view and
 * the shared text model, then redraws the gravity icon.
 */
package app.adddate

import android.view.Gravity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class EndGravityAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        dateFragment.clearGravityIconTint()
        dateFragment.binding.dateTxtView.gravity = Gravity.END
        AppState.addTextModel.gravity = Gravity.END
        dateFragment.updateGravityIcon()
    }
}
