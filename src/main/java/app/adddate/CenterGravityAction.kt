/*
 * Center-gravity handler: resets gravity icon tints, centers the date text horizontally in both
 * the view and the shared AppState text model, then redraws the gravity icon.
 */
package app.adddate

import android.view.Gravity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import app.settings.AppState

class CenterGravityAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        dateFragment.clearGravityIconTint()
        dateFragment.binding.dateTxtView.gravity = Gravity.CENTER_HORIZONTAL
        AppState.addTextModel.gravity = Gravity.CENTER_HORIZONTAL
        dateFragment.updateGravityIcon()
    }
}
