/*
 * Handles a failed text-recognition task by closing the loading dialog and, while the fragment's
 * view binding still exists, showing a failed-to-read-text snackbar.
 */
package app.callbacks;

import android.app.Dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.DialogeModel;

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions;
import com.quaverel.imagetopdfconverter.databinding.FragmentOcrBinding;
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment;

import com.google.android.gms.tasks.OnFailureListener;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * The OCR failure listener of OcrFragment.recognizeText: first is the loading dialog, second the
 * fragment.
 */
public final class OcrCallback implements OnFailureListener {
    public final Object first;
    public final Object second;

    public OcrCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The constructor order matters: the dialog model must come first and the fragment second,
        // or these casts throw ClassCastException.
        DialogeModel dialogModel = (DialogeModel) this.first;
        OcrFragment ocrFragment = (OcrFragment) this.second;
        int i = OcrFragment.ZERO;
        Intrinsics.checkNotNullParameter(dialogModel, "$dialogeModel");
        Intrinsics.checkNotNullParameter(ocrFragment, "this$0");
        Dialog dialog = dialogModel.dialog;
        // The model's dialog may be null, and dismissal only happens when one is present.
        if (dialog != null) {
            dialog.dismiss();
        }
        FragmentOcrBinding fragmentOcrBinding = ocrFragment.binding;
        // A null binding, as after the fragment's view is gone, skips the snackbar, so the failure
        // then only closes the dialog.
        if (fragmentOcrBinding != null) {
            ConstraintLayout root = fragmentOcrBinding.getRoot();
            if (root != null) {
                ImageToPdfFunctions imageToPdfFunctions = ImageToPdfFunctions.INSTANCE;
                String string = ocrFragment.getString(R.string.failedtoreadtext);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.failedtoreadtext)");
                imageToPdfFunctions.showSnackbar(root, string, true);
            }
        }
    }
}
