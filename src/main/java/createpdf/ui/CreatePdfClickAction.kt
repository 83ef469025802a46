package createpdf.ui

import android.util.Log
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs only while isTapAllowed is true, and clears it first. Low storage shows a snackbar;
 * otherwise the PDF list is loaded on IO.
 */
class CreatePdfClickAction(private val fragment: CreatePdfFragment) : () -> Unit {
    override fun invoke() {
            // Check if the app is launched for the first time
            if (MainActivity.isTapAllowed) {
                MainActivity.isTapAllowed = false
                // Perform delay action
                val activity = fragment.activity
                // A missing or non-MainActivity host only skips the delay and the logging. The
                // storage check still runs.
                if (activity != null && activity is MainActivity) {
                    val mainActivity: MainActivity = activity
                    mainActivity.postDelayedAction()
                    // Log event for analytics
                    mainActivity.logEvent("create_pdf_create_pdf_click")
                }

                // A true result here means storage is low
                if (ImageToPdfFunctions.isStorageLow(fragment.requireContext())) {
                    // Show a snackbar message for low storage
                    ImageToPdfFunctions.showSnackbar(
                        fragment.binding.root,
                        fragment.getString(R.string.lowstorage),
                        true
                    )
                } else {
                    // This try covers only the launch. Exceptions thrown inside the coroutine are
                    // not caught here.
                    try {
                        // Launch the coroutine to load the PDF list
                        CoroutineScope(Dispatchers.IO).launch(
                            block = LoadPdfListCoroutine(fragment)
                        )
                    } catch (e: Exception) {
                        Log.i("AmbLogs", "getList: ")
                    }
                }
            }
        }
    }
