package app.ocr

import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment

class ShowDialogAction(private val fragment: OcrFragment) : () -> Unit {
    override fun invoke() {
        // Show a loading dialog and perform text recognition only if `bitmap` is not null
        if (fragment.bitmap != null) {
            // The dialog is shown before recognition starts. A null loadingDialog skips both the
            // dialog and recognition.
            fragment.loadingDialog?.dialog?.show()
            fragment.loadingDialog?.let { fragment.recognizeText(it) }
        }
    }
}
