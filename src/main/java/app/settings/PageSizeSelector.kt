package app.settings

import android.app.Dialog
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

class PageSizeSelector(
    val group: RadioGroup,
    val dialog: Dialog,
    val spinnerA: Spinner,
    val spinnerB: Spinner
) : () -> Unit {
    override fun invoke() {
        // The checked button is looked up in the dialog, and its tag selects the page size source.
        val id = group.checkedRadioButtonId
        val rb = dialog.findViewById<RadioButton>(id)
        val str: String
        val tag = rb.tag.toString()
        // For series A and B the size name is the spinner item text up to the first space
        if (tag == "A") {
            val text = spinnerA.selectedItem.toString()
            // Keeps the text before the first space, e.g. "A4 x" gives "A4".
            str = text.substring(0, text.indexOf(" "))
        } else if (tag == "B") {
            val text = spinnerB.selectedItem.toString()
            str = text.substring(0, text.indexOf(" "))
        } else {
            // Any other button's tag is used directly as the page size.
            str = rb.tag.toString()
        }
        // Stored before the dialog is dismissed.
        AppState.pageSize = str
        dialog.dismiss()
    }
}
