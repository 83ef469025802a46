package listeners

import android.content.Intent
import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Opens the image picker for screenshots; the picked images come back to ImagePickerResultCallback.
 */
class UploadScreenshotClick(private val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Multiple selection is a request; the picker may still return one image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        fragment.imagePickerLauncher.launch(intent)
    }
}
