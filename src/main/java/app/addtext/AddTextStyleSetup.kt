/*
 * Recolors the three tab views through the fragment's helper, passing the flag true with the font
 * style view first, and then hides the root layout of the passed bottom sheet binding.
 */
package app.addtext

import android.view.View
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextStyleSetup(
    private val fragment: AddTextFragment,
    private val binding: AddTextBottomSheetBinding
) : () -> Unit {
    override fun invoke() {
        fragment.setTabTextColors(
            true,
            fragment.binding.fontStyleClick,
            fragment.binding.textColor,
            fragment.binding.adjustText
        )
        binding.rootLayout.visibility = View.GONE
    }
}
