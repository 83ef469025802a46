/*
 * Handles a tap on the background-color control: behind the shared MainActivity.isTapAllowed gate
 * it logs the tap, marks the smudge icon selected and shows the multicolor picker. The first time,
 * with no saved bitmap, it loads the page bitmap on an IO coroutine, which then builds the
 * palette; later taps reuse that bitmap.
 */
package app.freestyle

import android.view.View
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundColorClickAction(
    private val fragment: FreeStyleFragment
) : () -> Unit {
    override fun invoke() {
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_backgroundcolorclick")
            fragment.binding.smudgeClick.setImageResource(R.drawable.smudgeselected)

            if (fragment.savedBitmap == null) {
                fragment.binding.myMultiColorView.setSelectedAlpha(0.6f)
                CoroutineScope(Dispatchers.IO).launch {
                    initFreeStyle(fragment)
                }
            } else {
                fragment.binding.myMultiColorView.visibility = View.VISIBLE
            }
        }
    }
}
