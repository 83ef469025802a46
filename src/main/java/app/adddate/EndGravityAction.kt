package app.adddate

import android.view.Gravity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import state.AppState

class EndGravityAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    /**
     * Sets END alone, without a vertical flag.
     */
    override fun invoke() {
        AddDate.resetGravityIconTint(dateFragment)
        dateFragment.binding.sampleText.gravity = Gravity.END
        AppState.textSettings.gravity = Gravity.END
        dateFragment.updateGravityIcon()
    }
}
