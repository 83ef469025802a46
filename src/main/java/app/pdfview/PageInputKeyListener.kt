/*
 * Handles Enter in the PDF view's current-page field. The typed number is clamped to the range
 * from 1 to the total and the recycler scrolls to that page's zero-based position. The keyboard is
 * then hidden and the field unfocused, with currentPageText kept in step with the field text.
 */
package app.pdfview

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment

class PageInputKeyListener(
   val fragment: PdfViewFragment
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {

        // Only key-down events are handled; key-up events return false.
        if (event.action==KeyEvent.ACTION_DOWN){
            if (keyCode==KeyEvent.KEYCODE_ENTER){
                // If either field is empty, nothing changes; non-numeric text would make toInt
                // throw NumberFormatException.
                if (fragment.binding.tvPageCurrent.text.toString().isNotEmpty() && fragment.binding.tvPageTotal.text.toString().isNotEmpty()){
                    // Clamps from above; for example, 12 typed with a total of 9 writes 9 back
                    // before the next check.
                    if (fragment.binding.tvPageCurrent.text.toString().toInt()>fragment.binding.tvPageTotal.text.toString().toInt()){
                        fragment.currentPageText=fragment.binding.tvPageTotal.text.toString()
                        fragment.binding.tvPageCurrent.setText(fragment.binding.tvPageTotal.text.toString())
                    }

                    // Page n scrolls to position n - 1, so 9 goes to 8, and rewriting the text
                    // through toInt turns 007 into 7.
                    if (fragment.binding.tvPageCurrent.text.toString().toInt()-1>=0){
                        fragment.currentPageText=fragment.binding.tvPageCurrent.text.toString().toInt().toString()
                        fragment.pdfRecyclerView?.scrollToPosition(fragment.binding.tvPageCurrent.text.toString().toInt() - 1)
                        fragment.binding.tvPageCurrent.setText(fragment.currentPageText)
                    }else{
                        // Reached for 0 or negative input, which falls back to page 1 at position
                        // 0.
                        fragment.binding.tvPageCurrent.setText("1")
                        fragment.currentPageText="1"
                        fragment.pdfRecyclerView?.scrollToPosition(0)
                    }
                    val activity=fragment.requireActivity()
                    val imm : InputMethodManager =activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    //Find the currently focused view, so we can grab the correct window token from it.
                    var view = activity.currentFocus
                    //If no view currently has focus, create a new one, just so we can grab a window token from it
                    if (view == null) {
                        // A View that is not attached to a window returns a null token.
                        view = View(activity)
                    }
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    fragment.binding.tvPageCurrent.clearFocus()
                }
                // Enter on key-down is consumed whatever the fields hold, while other keys return
                // false and reach the field normally.
                return true
            }
            return false
        }
        return false
    }
}
