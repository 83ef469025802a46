/*
 * Toggles the soft keyboard for the fragment, and only on Android versions below 10 (Q); on Q and
 * later, invoke does nothing after getting the context.
 */
package app.pdfview

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment
import kotlin.jvm.internal.Lambda

class HideKeyboardAction(
    val fragment: PdfViewFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the current state, hiding a shown keyboard or showing a hidden
            // one with SHOW_FORCED.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0)
        }
    }
}
