/*
 * Toggles the gallery and camera buttons of the create-PDF screen and plays the matching part of
 * the animation; fragment.isOpen tracks which state the panel is in.
 */
package createpdf.ui

import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment

class PanelToggleAction(private val fragment: CreatePdfFragment) : () -> Unit {

    /**
     * The event is logged on every tap, before the gate is checked, so ignored taps are logged
     * too.
     */
    override fun invoke() {

        (fragment.requireActivity() as MainActivity).logEvent("createpdf_plus")


        // isTapAllowed works as a one-shot gate: it is cleared here and restored only by
        // postDelayedAction, so taps in between do nothing.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            // Closing hides both buttons, removes touchAbleView from the layout and resumes frames
            // 81 to 170. Opening shows them and plays frames 0 to 71, with the frame range set
            // before playback starts.
            if (fragment.isOpen) {
                fragment.isOpen = false
                fragment.binding.gallery.visibility = View.INVISIBLE
                fragment.binding.touchAbleView.visibility = View.GONE
                fragment.binding.camera.visibility = View.INVISIBLE
                fragment.binding.animation.setMinAndMaxFrame(81, 170)
                fragment.binding.animation.resumeAnimation()
            } else {
                fragment.binding.animation.setMinAndMaxFrame(0, 71)
                fragment.binding.gallery.visibility = View.VISIBLE
                fragment.binding.touchAbleView.visibility = View.VISIBLE
                fragment.binding.camera.visibility = View.VISIBLE
                fragment.isOpen = true
                fragment.binding.animation.playAnimation()
            }
        }
    }
}
