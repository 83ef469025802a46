/*
 * Reacts to integer updates about the home screen's split work. While the progress dialog is
 * showing, each value updates its bars and its remaining-count text. The end value closes that
 * dialog and opens a result dialog whose message depends on whether an output path exists, and
 * whose OK button runs DeleteFoldersAction. The value 1102233 only closes the progress dialog.
 */
package app.home;

import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.fragment.home.Home;

import app.model.DialogeModel;
import app.ui.DebouncedClickListener;
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeConversionObserver implements Observer {
    public final Home home;

    public HomeConversionObserver(Home home) {
        this.home = home;
    }

    @Override
    public final void onChanged(Object obj) {
        Home home = this.home;
        Integer num = (Integer) obj;
        Home.Companion companion = Home.Companion;
        Intrinsics.checkNotNullParameter(home, "this$0");

        // -1 is skipped before anything else, leaving the dialog untouched.
        if (num != null && num.intValue() == -1) {
            return;
        }

        DialogeModel dialogModel = home.progressDialog;
        Dialog shownDialog;
        // Progress views are changed only while the dialog exists and is visible. Every field is
        // re-read behind a null check because progressDialog may be null.
        boolean z = dialogModel != null && (shownDialog = dialogModel.dialog) != null && shownDialog.isShowing();
        if (z) {
            DialogeModel dialogModel2 = home.progressDialog;
            View view = dialogModel2 != null ? dialogModel2.progressBar : null;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            DialogeModel dialogModel3 = home.progressDialog;
            View view2 = dialogModel3 != null ? dialogModel3.secondProgressBar : null;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            DialogeModel dialogModel4 = home.progressDialog;
            View view3 = dialogModel4 != null ? dialogModel4.remaining : null;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            DialogeModel dialogModel5 = home.progressDialog;
            TextView textView = dialogModel5 != null ? dialogModel5.remaining : null;
            if (textView != null) {
                textView.setText(String.valueOf(num));
            }
            if (Home.splitHandler != null) {
                DialogeModel dialogModel6 = home.progressDialog;
                ProgressBar progressBar = dialogModel6 != null ? dialogModel6.progressBar : null;
                if (progressBar != null) {
                    // The divisor is pageCount + 1. With 9 pages, a value of 5 gives 5*100/10 = 50
                    // percent. The + 1 also keeps the divisor above zero when pageCount is 0.
                    progressBar.setProgress((num * 100) / (Home.splitHandler.pageCount + 1));
                }
            }
        }

        // 10000 marks the end of the split and shows the result dialog
        if (num.equals(10000)) {
            // A null or empty output path selects the error message below instead of the success
            // message.
            String str2 = Home.splitHandler != null ? Home.splitHandler.outputPath : null;
            DialogeModel dialogModel7 = home.progressDialog;
            if (dialogModel7 != null) {
                Dialog dialog = dialogModel7.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            Dialog dialog2 = new Dialog(home.requireContext());
            // Feature 1 is Window.FEATURE_NO_TITLE, and the transparent background leaves only the
            // custom layout visible.
            dialog2.requestWindowFeature(1);
            dialog2.setCancelable(false);
            Window window = dialog2.getWindow();
            if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog2.setContentView(R.layout.simple_dialog_layout);
            TextView textView2 = (TextView) dialog2.findViewById(R.id.statment_tv);
            TextView textView3 = (TextView) dialog2.findViewById(R.id.ok_dialog_btn);
            if (str2 == null || str2.length() == 0) {
                textView2.setText(home.getString(R.string.errorwhilespliting));
            } else {
                textView2.setText(home.getString(R.string.splitsuccessfully));
            }
            Intrinsics.checkNotNullExpressionValue(textView3, "okBtn");
            // The OK button wraps DeleteFoldersAction in a 500 ms DebouncedClickListener and hands
            // it this dialog and the output path.
            textView3.setOnClickListener(new DebouncedClickListener(500L, new DeleteFoldersAction(home, dialog2, str2)));
            dialog2.show();
        } else if (num.intValue() == 1102233) {
            DialogeModel dialogModel8 = home.progressDialog;
            if (dialogModel8 != null) {
                Dialog dialog3 = dialogModel8.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
            }
        }
    }
}
