package addtext

import android.view.View
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment

/**
 * When the text field takes the focus, the style tabs lose their highlight and the style sheet
 * closes, as a tap on the field does.
 */
class AddTextFocusListener(private val fragment: AddTextFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus changes nothing. Only gaining it resets the tabs and closes the sheet.
        if (hasFocus) {
            fragment.setTabTextColors(true, fragment.binding.fontStyleClick, fragment.binding.textColor, fragment.binding.adjustText)
            // When sheetBinding is null, there is no sheet to close.
            fragment.sheetBinding?.rootLayout?.visibility = View.GONE
        }
    }
}
