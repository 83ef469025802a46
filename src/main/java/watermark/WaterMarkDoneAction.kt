/*
 * Confirms the watermark dialog. It logs the event, hides the keyboard, validates the text and,
 * for a specific page, the page number, then copies the inputs into AppState and pops the screen.
 * Any failed check sets an error on its field and returns without saving or navigating.
 */
package watermark

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState
import kotlin.jvm.internal.Lambda
import tasks.WaterMarkTask
import java.util.regex.Pattern

class WaterMarkDoneAction(private val watermark: WaterMark) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val mainActivity = watermark.requireActivity() as MainActivity
        mainActivity.logEvent("watermark_done")
        // Hide the soft keyboard before validating the input
        val activity = watermark.requireActivity()
        val systemService = activity.getSystemService("input_method")
        val inputMethodManager = systemService as InputMethodManager
        var currentFocus = activity.currentFocus
        // With nothing focused, a fresh View is used, so reading windowToken never hits a null
        // receiver.
        if (currentFocus == null) {
            currentFocus = View(activity)
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        // Empty text fails before the page number is examined. Whitespace-only text passes.
        if (watermark.binding.text.text.toString().isEmpty()) {
            watermark.binding.text.error = watermark.getString(R.string.pleaseaddtxt)
        } else {
            if (watermark.binding.specificPageRadio.isChecked) {
                if (watermark.binding.pageNoEditText.text.toString().isEmpty()) {
                    watermark.binding.pageNoEditText.error = watermark.getString(R.string.pleaseaddpageno)
                    return
                } else {
                    val pageNoText = watermark.binding.pageNoEditText.text.toString()
                    // matches() needs the whole string to be digits, so "12a" and "-3" fail while
                    // "007" passes.
                    if (!Pattern.compile("[0-9]+").matcher(pageNoText).matches()) {
                        watermark.binding.pageNoEditText.error =
                            watermark.requireContext().getString(R.string.invalidchar)
                        return
                    }
                    // Digits-only input can still overflow Int, for example "99999999999"; such
                    // input is treated as a number above the image count.
                    val pageNo = pageNoText.toIntOrNull() ?: Int.MAX_VALUE
                    val size = EditingFragment.imagesList.size
                    // Example: with 5 images, "6" fails and "5" passes.
                    if (pageNo > size) {
                        watermark.binding.pageNoEditText.error =
                            watermark.getString(R.string.mustlessthan) + " " + size
                        // A WaterMarkTask built with 4 runs on the main thread 1500 ms later, and
                        // this method returns at once.
                        Handler(Looper.getMainLooper())
                            .postDelayed(WaterMarkTask(watermark, 4), 1500L)
                        return
                    }
                }
            }
            // parseInt cannot throw here, because digit-only text too large for Int already
            // returned through the range check.
            if (watermark.binding.specificPageRadio.isChecked) {
                AppState.watermarkPageNo = Integer.parseInt(watermark.binding.pageNoEditText.text.toString())
            }
            // The text is saved as typed, untrimmed.
            AppState.watermarkText = watermark.binding.text.text.toString()
            val currentDestination = watermark.findNavController().currentDestination
            // This is the same destination guard as BackAction, applied after AppState is already
            // written.
            if (currentDestination != null && currentDestination.id == R.id.waterMark) {
                watermark.findNavController().popBackStack()
            }
        }
    }
}
