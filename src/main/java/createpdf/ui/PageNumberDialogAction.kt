/*
 * Builds and shows the page-number settings dialog on every call, without the isTapAllowed gate.
 * It fills two spinners with style and location labels, restores their positions and the font size
 * from AppState, and tints the color swatch from AppState.borderColor. The switch, both spinners,
 * the seek bar and the swatch are then wired to listener objects that share the same view
 * references. A Ref.ObjectRef holds the color picker, so ColorPickerShower and the callback refer
 * to the one dialog built here.
 */
package createpdf.ui

import com.quaverel.imagetopdfconverter.utils.click
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.adapter.actions.PageNumberLocationAdapter
import app.adapter.actions.PageNumberStyleAdapter
import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref
import app.settings.AppState
import app.settings.ApplySwitchAction
import app.settings.ColorPickerCallback
import app.settings.ColorPickerShower
import app.settings.DismissDialogAction
import app.settings.FontSizeSeekListener
import app.settings.OpenSpinnerAction
import app.settings.SecondSwitchedSpinnerListener
import app.settings.SpinnerClickOnCheck
import app.settings.SwitchedSpinnerListener
import app.settings.SwitchStateUpdater

class PageNumberDialogAction(private val fragment: CreatePdfFragment) : () -> Unit {

    override fun invoke() {

        val context = fragment.requireContext()
        val fragmentManager = fragment.parentFragmentManager

        // The builder below fills this holder before any listener is attached that could read it.
        val colorPickerDialogue = Ref.ObjectRef<ColorPickerDialog>()

        val pageNumberDialogue = Dialog(context)
        pageNumberDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back and taps outside don't close the dialog; the dialog itself is handed to
        // DismissDialogAction and ApplySwitchAction instead.
        pageNumberDialogue.setCancelable(false)

        val window = pageNumberDialogue.window
        if (window != null) {
            // ColorDrawable(0) is a fully transparent color, and it replaces the default window
            // background.
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        pageNumberDialogue.setContentView(R.layout.pagenumberdialoge)

        val cancelClick: TextView = pageNumberDialogue.findViewById(R.id.cancelClick)
        val okClick: TextView = pageNumberDialogue.findViewById(R.id.okClick)
        val styles: TextView = pageNumberDialogue.findViewById(R.id.styles)
        val fontSize: TextView = pageNumberDialogue.findViewById(R.id.fontSize)
        val fontSizeText: TextView = pageNumberDialogue.findViewById(R.id.fontSizeText)
        val textColorPicker: TextView = pageNumberDialogue.findViewById(R.id.textColor)
        val fontSizeSeekBar: SeekBar = pageNumberDialogue.findViewById(R.id.fontSizeSeekBar)
        val colorHolder: View = pageNumberDialogue.findViewById(R.id.colorholder)
        val imageView7: ImageView = pageNumberDialogue.findViewById(R.id.imageView7)
        val imageView8: ImageView = pageNumberDialogue.findViewById(R.id.imageView8)
        val location: TextView = pageNumberDialogue.findViewById(R.id.location)

        val pageNoSwitch: SwitchCompat = pageNumberDialogue.findViewById(R.id.pageNoSwitch)

        val spinner1: Spinner = pageNumberDialogue.findViewById(R.id.spinnerStyle)
        val spinner2: Spinner = pageNumberDialogue.findViewById(R.id.spinnerLocation)

        val pageNumberOptions = ArrayList<String>()
        val pageNoLocation = ArrayList<String>()

        // The picker starts at color 0 here, while the swatch is tinted from AppState.borderColor
        // below.
        colorPickerDialogue.element = ColorPickerDialog.Builder()
            .setInitialColor(0)
            .setShowAlphaSlider(false)
            .setShowColorShades(true)
            .build()


        colorHolder.backgroundTintList =
            ColorStateList.valueOf(AppState.borderColor)


        // Picked colors go to ColorPickerCallback together with the swatch view.
        colorPickerDialogue.element.setColorPickerDialogCallback(ColorPickerCallback(colorHolder))


        // Style order matters: indexes here must match AppState.spinnerValueA and whatever
        // reads the selected position.
        pageNumberOptions.add(context.getString(R.string.page1of5))
        pageNumberOptions.add(context.getString(R.string.oneof5))
        // The third style is the literal "5" rather than a string resource.
        pageNumberOptions.add("5")
        // Location order likewise defines the meaning of AppState.spinnerValueB.
        pageNoLocation.add(context.getString(R.string.topright))
        pageNoLocation.add(context.getString(R.string.topcenter))
        pageNoLocation.add(context.getString(R.string.topleft))
        pageNoLocation.add(context.getString(R.string.bottomright))
        pageNoLocation.add(context.getString(R.string.bottomcenter))
        pageNoLocation.add(context.getString(R.string.bottomleft))

        // The dialog always opens with the switch on and every option at full opacity and enabled,
        // whatever state was last chosen; both font size labels also get zero padding here.
        pageNoSwitch.isChecked = true
        styles.alpha = 1f
        location.alpha = 1f
        fontSizeSeekBar.alpha = 1f
        fontSize.alpha = 1f
        fontSizeSeekBar.isEnabled = true
        textColorPicker.alpha = 1f
        colorHolder.alpha = 1f
        fontSizeText.alpha = 1f
        okClick.alpha = 1f
        fontSize.setPadding(0, 0, 0, 0)
        fontSizeText.setPadding(0, 0, 0, 0)

        // Adapters are set before setSelection so that the stored positions index into filled
        // lists; a stored spinnerValueA of 2 picks the literal "5" style.
        val pageNumberStyles = PageNumberStyleAdapter(context, pageNumberOptions)
        spinner1.adapter = pageNumberStyles

        val pageNumberLocation = PageNumberLocationAdapter(context, pageNoLocation)
        spinner2.adapter = pageNumberLocation

        spinner2.setSelection(AppState.spinnerValueB)
        spinner1.setSelection(AppState.spinnerValueA)


        // These listeners are attached after the stored positions are applied, and each one
        // receives the switch.
        spinner1.onItemSelectedListener = SwitchedSpinnerListener(pageNoSwitch)
        spinner2.onItemSelectedListener = SecondSwitchedSpinnerListener(pageNoSwitch)

        okClick.click(ApplySwitchAction(pageNoSwitch, pageNumberDialogue))


        imageView7.click(OpenSpinnerAction(pageNoSwitch, spinner1))
        imageView8.click(SpinnerClickOnCheck(pageNoSwitch, spinner2))


        // SwitchStateUpdater receives every control whose look was set above, together with both
        // adapters and the context.
        pageNoSwitch.click(SwitchStateUpdater(
                pageNoSwitch, spinner1, pageNumberStyles, spinner2, pageNumberLocation,
                styles, location, fontSizeSeekBar, fontSize, textColorPicker, colorHolder,
                fontSizeText, okClick, context)
        )


        // The label shows half the stored size while the seek bar holds the full value: 24 gives a
        // label of "12" and progress 24, and 25 also gives "12" because the half is truncated.
        fontSizeText.text = (AppState.fontSize / 2).toInt().toString()
        fontSizeSeekBar.progress = AppState.fontSize.toInt()
        // FontSizeSeekListener receives both the label and the bar.
        fontSizeSeekBar.setOnSeekBarChangeListener(FontSizeSeekListener(fontSizeText, fontSizeSeekBar))


        // The ObjectRef itself is passed, not its element, so the shower works on the holder
        // filled above.
        colorHolder.click(ColorPickerShower(pageNoSwitch, colorPickerDialogue, fragmentManager)
        )


        cancelClick.click(DismissDialogAction(pageNumberDialogue))

        pageNumberDialogue.show()
    }
}
