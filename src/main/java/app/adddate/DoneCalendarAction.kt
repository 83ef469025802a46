/*
 * Calendar done handler: logs an event and hides the back shade that ShowCalendarAction shows.
 */
package app.adddate

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class DoneCalendarAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        (dateFragment.requireActivity() as MainActivity).logEvent("adddate_donecalender")
        dateFragment.setBackShadeVisibility(false)
    }
}
