package app.adddate

import android.view.Gravity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import state.AppState

class CenterGravityAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    /**
     * Centres horizontally only; the vertical gravity is not kept.
     */
    override fun invoke() {
        AddDate.resetGravityIconTint(dateFragment)
        dateFragment.binding.sampleText.gravity = Gravity.CENTER_HORIZONTAL
        AppState.textSettings.gravity = Gravity.CENTER_HORIZONTAL
        dateFragment.updateGravityIcon()
    }
}
