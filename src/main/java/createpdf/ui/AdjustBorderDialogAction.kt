/*
 * Opens the border settings dialog from the create-PDF screen, but only when the shared
 * MainActivity.isTapAllowed gate is open; it closes the gate and leaves postDelayedAction to
 * reopen it. The dialog is filled from the "Wps" preferences, and a BorderColorAction tints the
 * color swatch before any listener is attached. A Ref.BooleanRef carries the set-as-default state
 * between the toggle listener and the OK listener, so both act on the same flag. Each click action
 * is wrapped in a DebouncedClickListener with 500.
 */
package createpdf.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref
import app.settings.BorderWidthAction
import app.settings.ColorPickedAction
import app.settings.DismissDialogAction
import app.settings.ToggleCheckTextAction

class AdjustBorderDialogAction(private val fragment: CreatePdfFragment) : () -> Unit {

    override fun invoke() {


        // Taps that arrive while the gate is closed open no dialog and log no event.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_adjustborder")
            val context = fragment.requireContext()
            // One instance is created per dialog, so the initial "set" call and the color picker
            // listener share the same object bound to this fragment.
            val borderColorAction = BorderColorAction(fragment)

            // Initialize the dialogue
            val adjustBorderDialogue = Dialog(context)
            adjustBorderDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Set whether the dialogue is cancelable
            adjustBorderDialogue.setCancelable(false)

            // Set the background of the dialogue (if needed)
            val window = adjustBorderDialogue.window
            // ColorDrawable(0) is a fully transparent color, and it replaces the default window
            // background.
            window?.setBackgroundDrawable(ColorDrawable(0))


            // Set the content view for the dialogue
            adjustBorderDialogue.setContentView(R.layout.adjustborderdialogue)

            // Find views from the layout
            val cancelClick = adjustBorderDialogue.findViewById<TextView>(R.id.cancelClick)
            val okClick = adjustBorderDialogue.findViewById<TextView>(R.id.okClick)
            val colorPickerSelected =
                adjustBorderDialogue.findViewById<View>(R.id.colorPickerSelected)
            val colorPicker = adjustBorderDialogue.findViewById<ImageView>(R.id.colorPicker)
            val setAsDefault = adjustBorderDialogue.findViewById<TextView>(R.id.setAsDefault)
            val editTextForBorder = adjustBorderDialogue.findViewById<TextView>(R.id.editTextForBorder)
            val prefs = context.getSharedPreferences("Wps", Context.MODE_PRIVATE)
            // A stored width of 0, or no stored width at all, counts as no saved default.
            val borderWidth = prefs.getInt("borderWidth", 0)

            // This mutable holder starts false and is shared by reference with
            // ToggleCheckTextAction and BorderWidthAction, so a toggle is seen when OK is pressed.
            val setAsDefaultClicked = Ref.BooleanRef()


            // With a saved width of 5, the box is checked, the flag becomes true and the field
            // shows "5"; otherwise all three stay at their starting values.
            if (borderWidth != 0) {
                setAsDefaultClicked.element = true
                setAsDefault.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked, 0
                )
                editTextForBorder.text = borderWidth.toString()
            }


            // Set click listeners for the views
            cancelClick?.setOnClickListener(DebouncedClickListener(500, DismissDialogAction(adjustBorderDialogue)))

            // Invoke action for border color
            borderColorAction.invoke("set", colorPickerSelected)

            setAsDefault?.setOnClickListener(DebouncedClickListener(500, ToggleCheckTextAction(setAsDefaultClicked, setAsDefault)))

            // The borderColorAction passed here already pointed fragment.rootView at this swatch
            // through the "set" call above.
            colorPicker.setOnClickListener(DebouncedClickListener(500, ColorPickedAction(borderColorAction, colorPickerSelected)))

            okClick.setOnClickListener(DebouncedClickListener(500, BorderWidthAction(editTextForBorder, setAsDefaultClicked, context, adjustBorderDialogue)))


            // Show the dialogue
            adjustBorderDialogue.show()
        }

    }
}
