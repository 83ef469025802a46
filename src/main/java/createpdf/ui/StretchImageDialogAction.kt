/*
 * Opens the image-stretching dialog when the MainActivity.isTapAllowed gate is open, closing the
 * gate and leaving postDelayedAction to reopen it. The saved "stretch" preference decides which
 * option starts checked and the starting value of a Ref.IntRef that holds the chosen approach.
 * This IntRef and a Ref.BooleanRef for set-as-default are shared by reference with the toggle,
 * option and save listeners. A change made by one of them is therefore what SaveStretchAction
 * reads when OK is pressed.
 */
package createpdf.ui

import android.app.Dialog
import android.content.Context.MODE_PRIVATE
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Ref
import app.settings.DismissDialogAction
import app.settings.InitCheckboxesAction
import app.settings.SaveStretchAction
import app.settings.ToggleCheckAction
import pdfoptions.StretchToFitAction

class StretchImageDialogAction(private val fragment: CreatePdfFragment) : () -> Unit {

    override fun invoke() {

        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_stretchimgclick")
            val context = fragment.requireContext()

            // Initialize the dialogue
            val stretchImageDialogue = Dialog(context)
            stretchImageDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Set whether the dialogue is cancelable
            stretchImageDialogue.setCancelable(false)

            // Set the background of the dialogue (if needed)
            val window: Window? = stretchImageDialogue.window
            if (window != null) {
                // ColorDrawable(0) is fully transparent, and it replaces the default window
                // background.
                window!!.setBackgroundDrawable(ColorDrawable(0))
            }


            // Set the content view for the dialogue
            stretchImageDialogue.setContentView(R.layout.stretchimagedialogue)

            // Find views from the layout
            val cancelClick: TextView? = stretchImageDialogue.findViewById(R.id.cancelClick)
            val okClick: TextView? = stretchImageDialogue.findViewById(R.id.okClick)
            val setAsDefault: TextView? = stretchImageDialogue.findViewById(R.id.setAsDefault)
            val mainTainAspectClick: TextView? =
                stretchImageDialogue.findViewById(R.id.mainTainAspectClick)
            val stretchImgToFitClick: TextView? =
                stretchImageDialogue.findViewById(R.id.stretchImgToFitClick)

            val preferences = context.getSharedPreferences("Wps", MODE_PRIVATE)
            // A missing key reads as 1, so the first time through, maintain-aspect and
            // set-as-default start checked.
            val stretchImage = preferences.getInt("stretch", 1)
            val setAsDefaultClicked = Ref.BooleanRef()
            val imageStretchingApproach = Ref.IntRef()
            // 1000 remains only when the stored value is neither 1 nor 2, for example 0; then no
            // option is checked and the flag stays false.
            imageStretchingApproach.element = 1000 // Default value

            // Value 1 checks maintain-aspect and sets approach 1, and value 2 checks
            // stretch-to-fit and sets approach 2; both also check set-as-default.
            if (stretchImage == 1) {
                setAsDefaultClicked.element = true
                setAsDefault!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked, 0
                )
                mainTainAspectClick!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked, 0
                )
                imageStretchingApproach.element = 1
            } else if (stretchImage == 2) {
                setAsDefaultClicked.element = true
                setAsDefault!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked, 0
                )
                stretchImgToFitClick!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.checked, 0
                )
                imageStretchingApproach.element = 2
            }

            // Set click listeners for the views


            cancelClick?.setOnClickListener(DebouncedClickListener(500, DismissDialogAction(stretchImageDialogue)))

            setAsDefault?.setOnClickListener(DebouncedClickListener(500, ToggleCheckAction(imageStretchingApproach, setAsDefaultClicked, setAsDefault)))

            // Both option views go to the option action together with the shared approach holder.
            mainTainAspectClick?.setOnClickListener(DebouncedClickListener(500, InitCheckboxesAction(mainTainAspectClick, stretchImgToFitClick!!, imageStretchingApproach)))

            // This listener is attached directly, without the DebouncedClickListener wrapper used
            // on the other views.
            stretchImgToFitClick?.setOnClickListener(StretchToFitAction(mainTainAspectClick, stretchImgToFitClick, imageStretchingApproach))

            // SaveStretchAction gets the dialog along with both shared holders and the context.
            okClick!!.setOnClickListener(DebouncedClickListener(500, SaveStretchAction(setAsDefaultClicked, context, imageStretchingApproach, stretchImageDialogue)))


            // Show the dialogue
            stretchImageDialogue.show()
        }

    }
}
