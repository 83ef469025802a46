/*
 * Starts editing of the PDF shown on the creation screen. It reads the PDF's id from the fragment
 * arguments and passes it with the database to addDataToImagesList on an IO coroutine while a
 * progress dialog is shown. It then opens the editing screen on the main thread with isEdit and
 * parentId. Unlike the tap-gated actions, it has no isTapAllowed check.
 */
package pdfcreation.actions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPdfAction(private val fragment: PdfCreationFragment) : () -> Unit {

    override fun invoke() {


    val mainActivity = fragment.requireActivity() as MainActivity
    mainActivity.logEvent("afterpdfcreationfrag_edit")

    val id = fragment.arguments?.getInt("id",-1)
    // -1 is the fallback when the key is absent, so missing arguments or a missing id skip
    // everything, and no dialog appears.
    if (id!=null && id!= -1) {

        val activity = fragment.requireContext()
        val progressDialog =ImageToPdfFunctions.createProgressDialog(
            activity,
            View.GONE
        )
        progressDialog.dialog?.show()

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            ImageToPdfFunctions.addDataToImagesList(
                db = fragment.db,

                pdfId = id
            )



            withContext(
                Dispatchers.Main
            ) {

                progressDialog.dialog?.dismiss()



                // The user may have left this screen while the IO work ran; navigating only from
                // pdfCreationFragment keeps the edit screen from opening over another destination.
                val existingFrag = fragment.findNavController().currentDestination
                if (existingFrag != null) {
                    if (existingFrag.id == R.id.pdfCreationFragment) {
                        val bundle = Bundle()
                        bundle.putBoolean("isEdit",true)



                        // parentId carries the id read at the start, so an argument id of 7
                        // reaches the editing screen as parentId 7.
                        bundle.putInt("parentId",id)


                        fragment.findNavController()
                            .navigate(
                                R.id.action_pdfCreationFragment_to_editingFragment,
                                bundle
                            )
                    }
                }



            }


        }
    }
    }

}
