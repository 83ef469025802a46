/*
 * Toggles the sorting screen's add options. The fragment's optionsVisible flag decides whether the
 * gallery and camera buttons and touchAbleView are hidden or shown, and the animation plays the
 * matching frame range. Like the pick actions, it acts only while MainActivity.isTapAllowed is set
 * and clears that flag first.
 */
package la

import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment

class PlusButtonAction(private val fragment: SortingFragment) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.activity as MainActivity?)?.postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("sorting_plus")

            if (fragment.optionsVisible) {
                fragment.optionsVisible = false
                fragment.binding.gallery.visibility = View.INVISIBLE
                fragment.binding.camera.visibility = View.INVISIBLE
                fragment.binding.touchAbleView.visibility = View.GONE
                // Closing plays frames 81 to 170 through resumeAnimation. The opening branch
                // instead uses playAnimation with frames 0 to 71.
                fragment.binding.animation.setMinAndMaxFrame(
                    81,
                    170
                )
                fragment.binding.animation.resumeAnimation()
            } else {
                fragment.binding.touchAbleView.visibility = View.VISIBLE
                fragment.binding.animation.setMinAndMaxFrame(0, 71)
                fragment.binding.gallery.visibility = View.VISIBLE
                fragment.binding.camera.visibility = View.VISIBLE

                fragment.optionsVisible = true
                fragment.binding.animation.playAnimation()
            }
        }
    }
}
