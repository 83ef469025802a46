/*
 * Marks textcolor as the fragment's selected tab, then opens the bottom sheet dialog.
 */
package app.adddate

import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class SetTextColorModeAction(
    private val dateFragment: AddDate
) : Function0<Unit> {
    override fun invoke() {
        dateFragment.selectedTab = "textcolor"
        dateFragment.showBottomSheetDialog()
    }
}
