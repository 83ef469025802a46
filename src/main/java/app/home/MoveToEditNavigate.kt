/*
 * Closes the popup and the progress dialog, then navigates to the editing screen with isEdit, the
 * selected folder's idParent and currentFolder as arguments.
 */
package app.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.model.DialogeModel
import com.quaverel.imagetopdfconverter.fragment.home.Home
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class MoveToEditNavigate(private val home: Home, private val dialogModel: DialogeModel) {
    fun run() {
        home.popupWindow.dismiss()
        dialogModel.dialog?.dismiss()
        val currentDestination = home.findNavController().currentDestination
        // Navigation runs only while baseFragment is current, so navigate is never called from
        // another destination, where this action id may not resolve and NavController would throw.
        if (currentDestination != null && currentDestination.id == R.id.baseFragment) {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", true)
            bundle.putInt("parentId", home.folders[home.selectedIndex].idParent)
            bundle.putInt("currentFolder", home.currentFolder)
            home.findNavController().navigate(R.id.action_baseFragment_to_editingFragment, bundle)
        }
    }
}
