/*
 * Builds and shows the page-size dialog of the create-PDF screen, but only when MainActivity's
 * shared tap flag allows it. The dialog's radio group and two spinners are preset from the saved
 * AppState.pageSize string. The spinner listeners share a BooleanRef that turns true 300 ms later.
 * Cancel and OK use 500 ms debounced listeners, and OK passes the radio group, both spinners and
 * the dialog to PageSizeSelector.
 */
package createpdf.ui

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.settings.AppState
import app.settings.DialogDismisser
import app.settings.PageSizeAItemListener
import app.settings.PageSizeBItemListener
import app.settings.PageSizeSelector
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ShowPageSizeDialogAction(private val fragment: CreatePdfFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The dialog opens only while isTapAllowed is true, and the flag is cleared at once, so
        // later calls do nothing until it is set again.
        if (MainActivity.isTapAllowed) {
            MainActivity.isTapAllowed = false
            (fragment.requireActivity() as MainActivity).postDelayedAction()
            (fragment.requireActivity() as MainActivity).logEvent("createpdf_pagesize")
            val ctx = fragment.requireContext()
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and taps outside the window do not dismiss this dialog.
            dialog.setCancelable(false)
            dialog.window?.apply {
                // A colour of 0 is fully transparent, so the window draws nothing behind the
                // layout's own background.
                setBackgroundDrawable(ColorDrawable(0))
            }
            dialog.setContentView(R.layout.pagesizedialogue)

            val cancel = dialog.findViewById<TextView>(R.id.cancelClick)
            val ok = dialog.findViewById<TextView>(R.id.okClick)
            val spinnerA = dialog.findViewById<Spinner>(R.id.spinnerForA)
            val spinnerB = dialog.findViewById<Spinner>(R.id.spinnerForB)
            val radioGroup = dialog.findViewById<RadioGroup>(R.id.pageRadioGroup)

            // Starts false, and one instance is handed to both spinner listeners, so the single
            // delayed post below switches both of them at once.
            val state = Ref.BooleanRef()
            val pageSizeAListener = PageSizeAItemListener(state, radioGroup, spinnerA, ctx)
            val pageSizeBListener = PageSizeBItemListener(state, radioGroup, spinnerB, ctx)
            spinnerA.onItemSelectedListener = pageSizeAListener
            spinnerB.onItemSelectedListener = pageSizeBListener

            // 300 ms later, after the selections below are applied, the spinner listeners start
            // checking the matching radio button.
            Handler(Looper.getMainLooper()).postDelayed(
                { state.element = true }, 300L
            )

            // Restore the currently saved page size in the dialog
            when {
                AppState.Companion.pageSize.startsWith("A") -> {
                    radioGroup.check(R.id.pageSizeA)
                    // The text after the letter must be a whole number, and it becomes the spinner
                    // position. For example, "A4" selects index 4 of spinnerA.
                    val index = AppState.Companion.pageSize.substring(1).toInt()
                    spinnerA.setSelection(index)
                }

                AppState.Companion.pageSize.startsWith("B") -> {
                    radioGroup.check(R.id.pageSizeB)
                    val index = AppState.Companion.pageSize.substring(1).toInt()
                    spinnerB.setSelection(index)
                }

                else -> {
                    // Each named size maps to its own button, and any other value checks the
                    // tabloid button.
                    val checkId = when (AppState.Companion.pageSize) {
                        "Ledger" -> R.id.ledgerRadio
                        "Letter" -> R.id.letterRadio
                        "Legal" -> R.id.legalRadio
                        "Executive" -> R.id.executiveRadio
                        else -> R.id.tabloidRadio
                    }
                    radioGroup.check(checkId)
                }
            }

            // Each button ignores repeat taps within 500 ms, and cancel hands the dialog to
            // DialogDismisser.
            cancel.setOnClickListener(DebouncedClickListener(500L, DialogDismisser(dialog)))
            ok.setOnClickListener(
                DebouncedClickListener(
                    500L,
                    PageSizeSelector(radioGroup, dialog, spinnerA, spinnerB)
                )
            )
            // Shown last, after the listeners and the restored selection are in place.
            dialog.show()
        }
    }
}
