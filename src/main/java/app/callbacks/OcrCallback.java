package app.callbacks;

import android.app.Dialog;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.DialogeModel;

import com.google.android.material.navigation.NavigationView;
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions;
import com.quaverel.imagetopdfconverter.databinding.FragmentOcrBinding;
import com.quaverel.imagetopdfconverter.fragment.ocr.OcrFragment;

import reporting.LogEventReporter;

import metrics.LogEventDropped;

import synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnFailureListener;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type serving several interfaces; which one is called decides what first and second
 * must hold.
 */
public final class OcrCallback implements Config.OptionMatcher, NavigationView.a, SynchronizationGuard.CriticalSection, OnFailureListener {
    public final Object first;
    public final Object second;

    public OcrCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        DialogeModel dialogModel = (DialogeModel) this.first;
        OcrFragment ocrFragment = (OcrFragment) this.second;
        int i = OcrFragment.ZERO;
        Intrinsics.checkNotNullParameter(dialogModel, "$dialogeModel");
        Intrinsics.checkNotNullParameter(ocrFragment, "this$0");
        // On OCR failure the progress dialog is dismissed first, then a snackbar is shown only
        // while the binding and its root still exist.
        Dialog dialog = dialogModel.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        FragmentOcrBinding fragmentOcrBinding = ocrFragment.binding;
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

    /**
     * Records one dropped-event count per map entry, each under an invalid payload reason, keyed
     * by the entry's name.
     */
    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        LogEventReporter reporter = (LogEventReporter) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(reporter);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each map value must be a non-null Integer and each key a String, or the loop throws
            // partway through.
            reporter.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
