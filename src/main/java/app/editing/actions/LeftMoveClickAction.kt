/*
 * Moves the editor back one page on tap. It blocks further taps, hides the sticker controls and
 * saves a screenshot of the current page on the IO dispatcher. Then, on the main thread, it steps
 * the pager back.
 */
package app.editing.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeftMoveClickAction(private val fragment: EditingFragment) : () -> Unit {
    override fun invoke() {
        // Taps are ignored while the shared flag is false; clearing it here makes a quick second
        // tap do nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_leftmove")
            EditingFragment.hideStickerControls(fragment)
            // The loader is shown only when a previous page exists; at position 0 the screenshot
            // is still saved but the pager stays put.
            if (fragment.currentPosition - 1 >= 0) EditingFragment.setLoading(fragment, true)
            CoroutineScope(Dispatchers.IO).launch {
                EditingFragment.saveScreenShot(fragment)
                withContext(Dispatchers.Main) {
                    // The bounds are checked again after the save, using the value currentPosition
                    // has now.
                    if (fragment.currentPosition - 1 >= 0) {
                        fragment.currentPosition -= 1
                        // This is set before setCurrentItem, so it is already true when the pager
                        // reacts to the new item.
                        fragment.skipReload = true
                        fragment.binding.myViewPager.setCurrentItem(fragment.currentPosition)
                    }
                    // This runs whether or not the page moved, so it also runs at position 0,
                    // where no loader was shown.
                    EditingFragment.setLoading(fragment, false)
                }
            }
        }
    }
}
