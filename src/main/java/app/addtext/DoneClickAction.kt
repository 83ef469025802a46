/*
 * Handles the Done action on the add-text screen. For non-blank text it saves the text into
 * AppState.addTextModel and hides the keyboard. It then copies the model's text, style, gravity
 * and color into the selected image item on an IO coroutine, and pops this screen on the main
 * thread. Blank input instead shows an error on the field for a short time.
 */
package app.addtext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoneClickAction(private val fragment: AddTextFragment) : () -> Unit{
    override fun invoke() {
        val activity = fragment.requireActivity() as MainActivity
        activity.logEvent("adf_done_btn")

        // Text that is empty or only whitespace goes to the else branch, so nothing is saved or
        // copied.
        if (fragment.binding.editText.text.toString().isNotEmpty() &&
            fragment.binding.editText.text.toString().trim().isNotEmpty()) {

            AppState.addTextModel.text = fragment.binding.editText.text.toString()
            val hostActivity = fragment.requireActivity()
            val inputMethodManager =
                hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new View stands in so the window-token lookup has a
            // receiver.
            inputMethodManager.hideSoftInputFromWindow(
                (hostActivity.currentFocus ?: View(
                    hostActivity
                ))
                    .windowToken, 0
            )

            // Copy the edited text settings into the current image item, then leave the screen on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val list = EditingFragment.imagesList
                if (list.isNotEmpty()) {

                    // getInt gives 0 for a missing key, so pos is null only when the fragment has
                    // no arguments at all. The bounds check skips any position outside the list.
                    fragment.arguments?.getInt("currentPosition").let { pos ->
                        if (pos != null && list.size > pos && pos >= 0) {
                            list[pos].text = AppState.addTextModel.text
                            list[pos].textStructure = AppState.addTextModel.textStructure
                            list[pos].gravity = AppState.addTextModel.gravity
                            list[pos].color = AppState.addTextModel.color
                            list[pos].isDate = false

                            // When editing an existing sticker, its index comes from the
                            // "forEditing" argument, or 0 if that key is absent.
                            if (fragment.arguments?.getBoolean("forEditingCheck", false) == true) {
                                fragment.arguments?.getInt("forEditing", 0)?.let {
                                    list[pos].currentPosForTextSticker = it
                                }
                            } else {
                                // A new text sticker gets the index one past the existing ones;
                                // for example, with 2 stickers it gets index 2.
                                list[pos].currentPosForTextSticker =
                                    list[pos].stickerTextView.size

                                list[pos].currentPosForImageSticker = -1
                            }

                        }
                    }
                }

                // Navigation must run on the main thread. The destination check pops only while
                // this screen is still on top, so it never pops a screen it did not open.
                withContext(Dispatchers.Main) {
                    val currentDestination = fragment.findNavController().currentDestination
                    if (currentDestination != null &&
                        currentDestination.id == R.id.addTextFragment
                    ) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        } else {
            fragment.binding.editText.error = fragment.getString(R.string.pleaseaddtxt)
            val handler = Handler(Looper.getMainLooper())
            // The error hint clears itself after 800 ms.
            handler.postDelayed({ fragment.binding.editText.error = null }, 800)
        }
    }
}
