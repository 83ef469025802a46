/*
 * Default-text click handler: logs an event via MainActivity, then asks the AddDate fragment to
 * reset text style and refresh its style icon.
 */
package app.adddate

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class AddDefaultTextAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        (dateFragment.requireActivity() as MainActivity).logEvent("addtextfragment_defaulttetxt")
        dateFragment.clearTextStyle()
        dateFragment.updateStyleIcon()
    }
}
