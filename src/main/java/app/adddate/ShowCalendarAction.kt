/*
 * Calendar opener: updates colors of the font, color and adjust tabs, hides the bottom sheet root,
 * logs an event and shows the back shade that DoneCalendarAction hides.
 */
package app.adddate

import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class ShowCalendarAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        dateFragment.setTabColors(
            true,
            dateFragment.binding.fontStyleClick,
            dateFragment.binding.textColor,
            dateFragment.binding.adjustText
        )
        // The ?. chain skips this when no sheet binding exists yet.
        dateFragment.sheetBinding?.rootLayout?.visibility = View.GONE
        (dateFragment.requireActivity() as MainActivity).logEvent("adddate_calender")
        dateFragment.setBackShadeVisibility(true)
    }
}
