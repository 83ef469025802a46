/*
 * Logs the tap, then starts a CameraX capture into a new timestamp-named JPEG in the temporary
 * camera directory. The result goes to a TakePictureCallback built from the fragment and that
 * file. The progress view acts as the busy marker.
 */
package app.camera.actions

import android.view.View
import androidx.camera.core.ImageCapture
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment
import com.quaverel.imagetopdfconverter.fragment.camera.TakePictureCallback
import java.io.File

class TakePictureAction(
    private val fragment: CameraFragment
) : () -> Unit {


    override fun invoke() {
        (fragment.requireActivity() as MainActivity)
            .logEvent("camerafragment_capture")

        // Exceptions from the directory lookup, the file setup or the takePicture call are caught
        // and ignored.
        try {
            // A visible progress view means a capture is already running
            if (fragment.imageCapture != null && fragment.binding.camProgress.visibility != View.VISIBLE) {
                // The view is shown before the capture is requested, so a second tap that arrives
                // before the callback fails the visibility check above.
                fragment.binding.camProgress.visibility = View.VISIBLE
                val outDir = ImageToPdfFunctions.getTempGalleryCameraDir(fragment.requireContext())
                val tempFile = File(
                    outDir,
                    ImageToPdfFunctions.getTimestamp() + ".jpg"
                )
                val outputOptions = ImageCapture.OutputFileOptions.Builder(tempFile).build()
                // CameraX writes to tempFile and calls the callback on fragment.executor.
                fragment.imageCapture?.takePicture(
                    outputOptions,
                    fragment.executor,
                    TakePictureCallback(fragment, tempFile)
                )
            }
        } catch (e: Exception) {
        }
    }
}
