/*
 * Turns Integer codes from a LiveData stream into progress-dialog updates for either a PDF split
 * or a PDF merge. In split mode, values other than -1 update the progress dialog while it is
 * showing. The value 10000 prepends the output file to the fragment's lists, requests a media scan
 * and swaps the progress dialog for a result dialog. The value 1102233 only dismisses the progress
 * dialog. In merge mode, -1 to -4 and 1102233 dismiss, relabel or finish the dialog; other values
 * become a percentage of the merge instance's total pages. Both paths need the fragment's dialog
 * holders and the static split or merge instance set before values arrive.
 */
package app.allpdf.actions;

import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions;
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.io.File;

import app.settings.MediaScanCallbacks;
import app.model.GrandModel;
import brivadex.DismissAndPopAction;
import kotlin.jvm.internal.Intrinsics;
import app.pdf.coroutines.SplitViewModel;
import app.ui.DebouncedClickListener;

/**
 * One observer class serves two fragments. Mode 0 casts the fragment to AllPdf for split progress,
 * and any other mode casts it to BrivaDexFragment for merge progress. The wrong pairing throws
 * ClassCastException.
 */
public final class PdfTaskObserver implements Observer {
    /**
     * Fixed at construction: 0 selects the split path, and any other value selects the merge path.
     */
    public final int mode;
    /**
     * Held for the observer's lifetime and cast again on each event.
     */
    public final Fragment fragment;

    public PdfTaskObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                AllPdf pdfFragment = (AllPdf) this.fragment;
                Integer it = (Integer) obj;
                AllPdf.AllPdfCompanion companion = AllPdf.companion;

                Intrinsics.checkNotNullParameter(pdfFragment, "this$0");

                // In split mode, -1 skips all handling; every other value, including the
                // completion codes, passes.
                if (it == null || it.intValue() != -1) {

                    // Check if dialog is visible
                    boolean isDialogVisible =
                            pdfFragment.dialogModel != null &&
                                    pdfFragment.dialogModel.dialog != null &&
                                    pdfFragment.dialogModel.dialog.isShowing();

                    // Update progress
                    if (isDialogVisible) {
                        // Progress mode shows the main bar and the remaining label, and hides the
                        // secondary bar.
                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.progressBar != null) {
                            pdfFragment.dialogModel.progressBar.setVisibility(View.VISIBLE);
                        }
                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.secondProgressBar != null) {
                            pdfFragment.dialogModel.secondProgressBar.setVisibility(View.GONE);
                        }
                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.remaining != null) {
                            pdfFragment.dialogModel.remaining.setVisibility(View.VISIBLE);
                        }

                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.remaining != null) {
                            // The label shows the raw value, not a percentage; for example, a
                            // value of 3 displays "3".
                            pdfFragment.dialogModel.remaining.setText(String.valueOf(it));
                        }

                        // The percentage needs the static splitViewModel for its page count, so
                        // the bar is not updated without it.
                        if (AllPdf.splitViewModel != null &&
                                pdfFragment.dialogModel != null &&
                                pdfFragment.dialogModel.progressBar != null) {
                            // Integer division with a divisor of pageCount + 1, which stays at
                            // least 1 when pageCount is 0. For example, it = 3 and pageCount = 9
                            // give 300 / 10 = 30. The 10000 code also passes through this block
                            // before the dialog is dismissed.
                            pdfFragment.dialogModel.progressBar.setProgress(
                                    (it * 100) / (AllPdf.splitViewModel.pageCount + 1));
                        }

                    }

                    // Code 10000: split finished
                    if (it.equals(10000)) {
                        // Read once into a local, so the path check, dialog text and OK handler
                        // all use the same instance.
                        final SplitViewModel viewModel = AllPdf.splitViewModel;

                        // Add output file to list and notify scanner
                        String outputPath = viewModel != null ? viewModel.outputPath : null;

                        // Insertion needs both a non-empty list and a non-empty output path; with
                        // an empty list, the success message still appears but nothing is added.
                        if ((!pdfFragment.pdfList.isEmpty()) &&
                                (outputPath != null && outputPath.length() > 0)) {

                            // Only the new head entry should carry the first-item flag, so the old
                            // head loses it.
                            pdfFragment.pdfList.get(0).setFirstItem(false);

                            // The new path keeps only the output file's name under a fixed
                            // Documents folder. For example, an outputPath ending in "a.pdf"
                            // becomes "<external storage>/Documents/Image to pdf/a.pdf".
                            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            String newFilePath = folderPath + "/Documents/Image to pdf/" +
                                    new File(outputPath).getName();

                            // Every constructor argument other than the path is passed as a fixed
                            // value.
                            pdfFragment.pdfList.add(0, new GrandModel(
                                    0, 0, newFilePath, "", false,
                                    0, 0, 0L, "", 0L, false, true, true, true
                            ));
                            // The full list holds it too, so the re-sort after OK (DismissAndRefreshAction) keeps it.
                            pdfFragment.getAllPdfViewModel().getAllItems().add(0, pdfFragment.pdfList.get(0));

                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached.
                            Context context = pdfFragment.requireContext();
                            Intrinsics.checkNotNullParameter(newFilePath, "path1");
                            // Registers the new file with the media store; a null MIME type array
                            // lets the scanner infer the type, and the result goes to
                            // MediaScanCallbacks.INSTANCE.
                            MediaScannerConnection.scanFile(
                                    context,
                                    new String[]{newFilePath},
                                    null,
                                    MediaScanCallbacks.INSTANCE
                            );

                        }

                        // Dismiss progress dialog
                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.dialog != null) {
                            // The progress dialog closes before the result dialog is built, so the
                            // two never show together.
                            pdfFragment.dialogModel.dialog.dismiss();
                        }

                        // Show completion dialog
                        Dialog dialog = new Dialog(pdfFragment.requireContext());
                        // Window features must be requested before setContentView, so this call
                        // comes first.
                        dialog.requestWindowFeature(1);
                        // A non-cancelable dialog ignores back presses and outside touches,
                        // leaving the OK button as the only way to close it.
                        dialog.setCancelable(false);

                        Window window = dialog.getWindow();
                        if (window != null) {
                            // An ARGB color of 0 is fully transparent, so only the layout's own
                            // background is visible.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }

                        dialog.setContentView(R.layout.simple_dialog_layout);

                        TextView tv = dialog.findViewById(R.id.statment_tv);
                        TextView okBtn = dialog.findViewById(R.id.ok_dialog_btn);

                        // The message depends only on outputPath: non-empty gives the success
                        // text, and null or empty gives the error text.
                        if (outputPath != null && outputPath.length() != 0) {
                            tv.setText(pdfFragment.getString(R.string.splitsuccessfully));
                        } else {
                            tv.setText(pdfFragment.getString(R.string.errorwhilespliting));
                        }

                        dialog.show();

                        Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
                        // The handler receives outputPath even when it is null or empty.
                        DismissAndRefreshAction handler = new DismissAndRefreshAction(pdfFragment, dialog, outputPath);
                        okBtn.setOnClickListener(new DebouncedClickListener(500L, handler));


                    }
                    // Code 1102233: only dismiss the progress dialog
                    else if (it.intValue() == 1102233) {
                        // Dismiss dialog only
                        if (pdfFragment.dialogModel != null && pdfFragment.dialogModel.dialog != null) {
                            pdfFragment.dialogModel.dialog.dismiss();
                        }
                    }
                }
                break;

            // Handles every mode other than 0, which is merge progress.
            default:
                final BrivaDexFragment brivaDexFragment = (BrivaDexFragment) this.fragment;
                Integer it1 = (Integer) obj;
                BrivaDexFragment.Companion companion1 = BrivaDexFragment.Companion;

                Intrinsics.checkNotNullParameter(brivaDexFragment, "this$0");
                // Every comparison in this branch checks for null first, so a null value falls
                // through to the progress block.
                if (it1 != null && it1.intValue() == -1) {
                    // Close progress dialog on failure
                    if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.dialog != null) {
                        brivaDexFragment.adHandle.dialog.dismiss();
                    }
                } else if (it1 != null && it1.intValue() == -2) {
                    // Merge completed — close progress dialog
                    if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.dialog != null) {
                        brivaDexFragment.adHandle.dialog.dismiss();
                    }

                    // The completion dialog is skipped if the fragment is detached, hidden or
                    // paused, or if pendingFlag is already set; the progress dialog above has been
                    // dismissed either way.
                    if (brivaDexFragment.isDetached() ||
                            !brivaDexFragment.isVisible() ||
                            brivaDexFragment.pendingFlag ||
                            brivaDexFragment.isPaused) {
                        break; // skip dialog
                    }

                    // Set before the dialog is built, so a repeated -2 event hits the check above
                    // and shows no second dialog.
                    brivaDexFragment.pendingFlag = true;

                    Dialog dialog = new Dialog(brivaDexFragment.requireContext());
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(false);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }

                    dialog.setContentView(R.layout.simple_dialog_layout);

                    TextView tv = dialog.findViewById(R.id.statment_tv);
                    TextView okBtn = dialog.findViewById(R.id.ok_dialog_btn);

                    // Unlike the split path, the merge result text is always the success message.
                    tv.setText(brivaDexFragment.getString(R.string.pdfmergesuccesfully));
                    Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
                    DismissAndPopAction action = new DismissAndPopAction(dialog, brivaDexFragment);
                    okBtn.setOnClickListener(new DebouncedClickListener(500L, action));

                    // The OK listener is attached before show here, while the split path attaches
                    // it after show.
                    dialog.show();
                } else {
                    // On -3 the snackbar appears on the binding root before the progress dialog is
                    // dismissed.
                    if (it1 != null && it1.intValue() == -3) {
                        // Merge error message
                        ImageToPdfFunctions functions = ImageToPdfFunctions.INSTANCE;
                        ConstraintLayout root = brivaDexFragment.getBinding().getRoot();
                        functions.showSnackbar(
                                root,
                                brivaDexFragment.getString(R.string.errorwhilemergingpdf),
                                true
                                );
                        if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.dialog != null) {
                            brivaDexFragment.adHandle.dialog.dismiss();
                        }
                    } else {
                        // On -4 only the heading text changes; the break skips the progress
                        // handling below.
                        if (it1 != null && it1.intValue() == -4) {
                            // Show processing label
                            if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.heading != null) {
                                brivaDexFragment.adHandle.heading.setText(brivaDexFragment.getString(R.string.processing));
                            }
                            break;
                        }
                        // On 1102233 the value is logged and the progress dialog is dismissed; the
                        // bars are not touched.
                        if (it1 != null && it1.intValue() == 1102233) {
                            Log.i("values", "getData: " + it1);
                            if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.dialog != null) {
                                brivaDexFragment.adHandle.dialog.dismiss();
                            }
                        } else {
                            // Every other value reaches this block, including 0, null and unlisted
                            // negatives, and the views become visible even if no percentage
                            // follows.
                            if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.progressBar != null) {
                                brivaDexFragment.adHandle.progressBar.setVisibility(View.VISIBLE);
                            }
                            if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.remaining != null) {
                                brivaDexFragment.adHandle.remaining.setVisibility(View.VISIBLE);
                            }
                            if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.secondProgressBar != null) {
                                brivaDexFragment.adHandle.secondProgressBar.setVisibility(View.GONE);
                            }

                            // A null value that reached this point throws here.
                            Intrinsics.checkNotNullExpressionValue(it1, "it");
                            // Only positive values with a merge instance present update the text
                            // and the bar.
                            if (it1.intValue() > 0 && BrivaDexFragment.Companion.getMergeInstance() != null) {
                                // Integer percentage of the merge instance's total pages; for
                                // example, 7 of 20 pages gives 700 / 20 = 35.
                                int percentage = (it1 * 100) / BrivaDexFragment.Companion.getMergeInstance().getTotalPages();

                                if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.remaining != null) {
                                    // This label shows the percentage, while the split path's
                                    // label shows the raw value.
                                    brivaDexFragment.adHandle.remaining.setText(String.valueOf(percentage));
                                }
                                if (brivaDexFragment.adHandle != null && brivaDexFragment.adHandle.progressBar != null) {
                                    brivaDexFragment.adHandle.progressBar.setProgress(percentage);
                                }
                            }

                        }
                    }
                }
                break;
        }
    }
}
