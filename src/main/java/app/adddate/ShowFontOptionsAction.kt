/*
 * Resets the three tab colors as ShowCalendarAction does, then hides the root of the bottom sheet
 * binding passed at construction, not the fragment's current sheetBinding.
 */
package app.adddate

import android.view.View
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate

class ShowFontOptionsAction(
    private val dateFragment: AddDate,
    private val bottomSheetBinding: AddTextBottomSheetBinding
) : Function0<Unit> {
    override fun invoke() {
        dateFragment.setTabColors(
            true,
            dateFragment.binding.fontStyleClick,
            dateFragment.binding.textColor,
            dateFragment.binding.adjustText
        )
        bottomSheetBinding.rootLayout.visibility = View.GONE
    }
}
