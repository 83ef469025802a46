/*
 * Closes the progress dialog, then checks that pdfFilePath is non-empty and names an existing
 * file; if either check fails, the failtocreadpdf snackbar is shown. On success it records a
 * pending dialog and the selected index. Unless the fragment is paused, it then shows a success
 * dialog whose button opens the created PDF through CreatePdfFragment.openPdfCreation.
 */
package createpdf.ui

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import app.ui.DebouncedClickListener

fun showPdfCreatedCoroutine(fragment: CreatePdfFragment, selectedIndex: Int?) {
    fragment.progressDialog?.dialog?.dismiss()
    if (fragment.pdfFilePath.isNotEmpty()) {
        if (File(fragment.pdfFilePath).exists()) {
            // pendingDialog is set before the null check, so it stays true even when selectedIndex
            // is null and nothing else happens.
            fragment.pendingDialog = true
            selectedIndex ?: return
            fragment.position = selectedIndex

            // While paused, no dialog is shown, but pendingDialog and position are already stored.
            if (!fragment.isPaused) {
                val dialog1 = Dialog(fragment.requireContext())
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The dialog cannot be cancelled by back press or outside touch, so the OK button
                // is the way out.
                dialog1.setCancelable(false)
                dialog1.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                dialog1.setContentView(R.layout.simple_dialog_layout)
                val statment_tv: TextView = dialog1.findViewById<TextView>(R.id.statment_tv)!!
                val okBtn: View = dialog1.findViewById<TextView>(R.id.ok_dialog_btn)!!

                statment_tv.text = fragment.getString(R.string.pdfsavedsuccesfully)

                okBtn.setOnClickListener(DebouncedClickListener(500L) {
                    dialog1.dismiss()
                    // The dialog is dismissed before openPdfCreation runs.
                    CreatePdfFragment.openPdfCreation(fragment, selectedIndex)
                })
                dialog1.show()
            }
        } else {
            ImageToPdfFunctions.showSnackbar(
                fragment.binding.root, fragment.getString(R.string.failtocreadpdf), true
            )

        }
    } else {
        ImageToPdfFunctions.showSnackbar(
            fragment.binding.root, fragment.getString(R.string.failtocreadpdf), true
        )
    }
}
