/*
 * Restores plain decoration on the add-text screen: it logs the tap, clears decoration through the
 * fragment's shared helper, then highlights the decoration icon.
 */
package app.addtext

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

class AddTextDefaultAction(private val fragment: AddTextFragment) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.requireActivity() as MainActivity
        ctx.logEvent("adf_default_text")
        AddTextFragment.resetDecorationState(fragment)
        fragment.selectDecorationIcon()
    }
}
