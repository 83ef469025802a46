/*
 * Pops the back stack only when the answer is exactly "yes" and the current destination is still
 * cameraFragment. Null or any other string does nothing.
 */
package app.camera.actions

import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class PopBackOnConfirmAction(
    private val fragment: CameraFragment
) : (String?) -> Unit {


    override fun invoke(commend: String?) {
        if (commend == "yes") {
            val currentDest = fragment.findNavController().currentDestination
            if (currentDest?.id == R.id.cameraFragment) {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
