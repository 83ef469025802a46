/*
 * Receives the text recognizer's result for the OCR screen, writes all of its recognized text into
 * the result view and closes the loading dialog. A null binding, view or dialog just skips that
 * step, with no error.
 */
package app.ocr

import app.model.DialogeModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment

/**
 * The OCR success listener of OcrFragment.recognizeText: shows the recognized text in the result
 * view and dismisses the loading dialog.
 */
class RecognizedTextListener(
    private val loadingDialog: DialogeModel?,
    private val fragment: OcrFragment
) : OnSuccessListener<Text> {
    override fun onSuccess(result: Text) {
        fragment.binding?.resultTextView?.text = result.text
        loadingDialog?.dialog?.dismiss()
    }
}
