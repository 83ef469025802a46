package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment

/**
 * Result of the feedback screen's image picker: every picked image (one, or several through the
 * clip data) is added to the screenshots and the strip is refreshed. A cancelled pick changes nothing.
 */
class ImagePickerResultCallback(private val fragment: FeedbackFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val clipData = data.clipData
        // When clip data is present it alone is used, and data.data is ignored.
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                fragment.imageUris.add(clipData.getItemAt(i).uri)
            }
        } else {
            // A result with no uri adds nothing, but the list below is still refreshed.
            data.data?.let { fragment.imageUris.add(it) }
        }
        fragment.refreshImageList()
    }
}
