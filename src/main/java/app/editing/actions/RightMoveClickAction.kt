/*
 * Moves the editor forward one page on tap, mirroring the left move. It blocks further taps, hides
 * the sticker controls and saves a screenshot of the current page on the IO dispatcher. It then
 * advances the pager on the main thread if a next page exists.
 */
package app.editing.actions

import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RightMoveClickAction(private val fragment: EditingFragment) : () -> Unit {
    override fun invoke() {
        // While the shared flag is false, taps are ignored; clearing it here makes a quick second
        // tap do nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            EditingFragment.hideStickerControls(fragment)
            (fragment.requireActivity() as MainActivity).logEvent("editingfragment_rightmove")
            // Loading shows only if a next page exists; e.g. with 3 images, position 2 saves but
            // does not move.
            if (fragment.currentPosition + 1 < EditingFragment.imagesList.size) EditingFragment.setLoading(fragment, true)
            CoroutineScope(Dispatchers.IO).launch {
                EditingFragment.saveScreenShot(fragment)
                withContext(Dispatchers.Main) {
                    // The bound is checked again after the save, against the current
                    // currentPosition and list size.
                    if (fragment.currentPosition + 1 < EditingFragment.imagesList.size) {
                        fragment.currentPosition += 1
                        // This is set before setCurrentItem, so it is already true when the pager
                        // reacts.
                        fragment.skipReload = true
                        fragment.binding.myViewPager.setCurrentItem(fragment.currentPosition)
                    }
                    // This runs in both branches, including on the last page, where no loader was
                    // shown.
                    EditingFragment.setLoading(fragment, false)
                }
            }
        }
    }
}
