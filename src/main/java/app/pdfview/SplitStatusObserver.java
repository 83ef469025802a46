/*
 * Mirrors the page-split progress observer for a second split flow, backed by the static
 * PdfViewFragment.fileSelectionState. Each value other than -1 updates the shared split dialog
 * when it is showing. The value 10000 replaces that dialog with a success or error dialog chosen
 * by outputPath, and 1102233 only dismisses it. Unlike the other observer, it runs no media scan
 * and attaches the OK listener before showing the dialog.
 */
package app.pdfview;

import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import kotlin.jvm.internal.Intrinsics;
import app.pdf.coroutines.SplitViewModel;
import app.ui.DebouncedClickListener;

public final class SplitStatusObserver implements Observer {

    public final PdfViewFragment fragment;

    public SplitStatusObserver(PdfViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        PdfViewFragment fragment = this.fragment;
        Integer pageNum = (Integer) it;
        PdfViewFragment.Companion companion = PdfViewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is skipped entirely; every other value goes through the progress update first, even
        // the two control values.
        if (pageNum == null || pageNum.intValue() != -1) {
            if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null && fragment.splitDialogViews.dialog.isShowing()) {
                if (fragment.splitDialogViews.progressBar != null) {
                    fragment.splitDialogViews.progressBar.setVisibility(View.VISIBLE);
                }
                if (fragment.splitDialogViews.secondProgressBar != null) {
                    fragment.splitDialogViews.secondProgressBar.setVisibility(View.GONE);
                }
                if (fragment.splitDialogViews.remaining != null) {
                    fragment.splitDialogViews.remaining.setVisibility(View.VISIBLE);
                    // Shows the value itself as text, not a percentage.
                    fragment.splitDialogViews.remaining.setText(String.valueOf(it));
                }

                SplitViewModel ownPdfSplit = PdfViewFragment.fileSelectionState;
                if (ownPdfSplit != null) {
                    if (fragment.splitDialogViews.progressBar != null) {
                        // The percentage uses pageCount + 1 as the whole, in integer math:
                        // pageCount 3 and value 2 give 200 / 4 = 50.
                        fragment.splitDialogViews.progressBar.setProgress(pageNum.intValue() * 100 / (ownPdfSplit.pageCount + 1));
                    }
                }


            }
            if (pageNum.equals(10000)) {
                SplitViewModel ownPdfSplit = PdfViewFragment.fileSelectionState;
                String outPut = null;
                if (ownPdfSplit != null) {
                    outPut = ownPdfSplit.outputPath;
                }

                // Closes the progress dialog before the result dialog is created.
                if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null) {

                    fragment.splitDialogViews.dialog.dismiss();
                }
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses cannot close it because it is not cancelable.
                dialog.setCancelable(false);
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    window1.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(R.layout.simple_dialog_layout);
                final TextView statementText = dialog.findViewById(R.id.statment_tv);
                final TextView okBtn = dialog.findViewById(R.id.ok_dialog_btn);
                boolean isEmptyOutput;
                // A null fileSelectionState leaves outPut null, which counts as an empty output
                // and shows the error text.
                if (outPut == null || outPut.length() == 0) {
                    isEmptyOutput = true;
                } else {
                    isEmptyOutput = false;
                }

                if (isEmptyOutput) {
                    statementText.setText(fragment.getString(R.string.errorwhilespliting));
                } else {
                    statementText.setText(fragment.getString(R.string.splitsuccessfully));
                }

                Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
                DialogDismissAltAction dismissAction = new DialogDismissAltAction(dialog, outPut, fragment);
                // The listener is wired before show(). The action gets the dialog, the path and
                // the fragment, and is wrapped with a 500L argument.
                okBtn.setOnClickListener(new DebouncedClickListener(500L, dismissAction));
                dialog.show();
            } else if (pageNum.intValue() == 1102233) {
                if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null) {

                    // Dismisses without showing any result.
                    fragment.splitDialogViews.dialog.dismiss();
                }
            }

        }

    }

}
