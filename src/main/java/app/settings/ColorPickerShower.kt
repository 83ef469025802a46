/*
 * Shows the color picker dialog held in the shared reference, but only while the switch is on.
 */
package app.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog
import kotlin.jvm.internal.Ref

class ColorPickerShower(
    val switchView: SwitchCompat,
    val colorPicker: Ref.ObjectRef<ColorPickerDialog>,
    val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        if (switchView.isChecked) {
            // The reference is read at each call, so a dialog put into it later is the one shown.
            colorPicker.element.show(fragmentManager, "new")
        }
    }
}
