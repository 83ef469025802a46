/*
 * Reacts to integer updates from a page-split job by driving the fragment's split progress dialog
 * and, at the end, replacing it with a result dialog. Values are read against the static
 * PdfViewFragment.pageSelectionState: its pageCount scales the progress bar, and its outputPath
 * decides success and goes to the media scanner. The value -1 is ignored, 10000 ends the job with
 * a result dialog, and 1102233 only closes the progress dialog.
 */
package app.pdfview;

import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import app.pdf.coroutines.SplitViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.settings.MediaScanCallbacks;
import app.ui.DebouncedClickListener;

public final class SplitProgressObserver implements Observer {

    public final PdfViewFragment fragment;

    public SplitProgressObserver(PdfViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every value other than -1 first updates the progress dialog when it is showing, and only
     * then are the two control values checked. So 10000 and 1102233 are also shown as text and
     * progress before the dialog closes.
     */
    @Override
    public void onChanged(Object object) {
        PdfViewFragment fragment = this.fragment;
        Integer pageNumber = (Integer) object;
        PdfViewFragment.Companion companion = PdfViewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // pageNumber 等于 -1 时不做任何处理
        if (pageNumber == null || pageNumber.intValue() != -1) {
            // 检查 splitDialogViews 的 dialog 是否非 null 且正在显示
            if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null && fragment.splitDialogViews.dialog.isShowing()) {
                // 显示进度条，隐藏其他无关视图
                if (fragment.splitDialogViews.progressBar != null) {
                    fragment.splitDialogViews.progressBar.setVisibility(View.VISIBLE);
                }
                if (fragment.splitDialogViews.secondProgressBar != null) {
                    fragment.splitDialogViews.secondProgressBar.setVisibility(View.GONE);
                }
                if (fragment.splitDialogViews.remaining != null) {
                    fragment.splitDialogViews.remaining.setVisibility(View.VISIBLE);
                    // The raw value, not a percentage, is written to the remaining text.
                    fragment.splitDialogViews.remaining.setText(String.valueOf(pageNumber));
                }
                // 更新进度条
                SplitViewModel pageSelectionState = PdfViewFragment.pageSelectionState;
                if (pageSelectionState != null) {
                    if (fragment.splitDialogViews.progressBar != null) {
                        // Integer division with pageCount + 1 as the whole: pageCount 9 and value
                        // 5 give 5 * 100 / 10 = 50, and pageCount 0 leaves a divisor of 1.
                        fragment.splitDialogViews.progressBar.setProgress(pageNumber.intValue() * 100 / (pageSelectionState.pageCount + 1));
                    }
                }
            }

            // 如果 pageNumber 等于 10000
            if (pageNumber.equals(10000)) {
                SplitViewModel pageSelectionState = PdfViewFragment.pageSelectionState;
                String outputPath = null;
                if (pageSelectionState != null) {
                    outputPath = pageSelectionState.outputPath;
                }
                // 如果 outputPath 不为 null，则扫描新文件
                if (outputPath != null) {
                    // Adds the output file to the platform media database, with callbacks going to
                    // a shared singleton.
                    MediaScannerConnection.scanFile(fragment.requireContext(), new String[]{outputPath}, null, MediaScanCallbacks.INSTANCE);
                }

                // 关闭之前的 dialog 如有
                if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null) {
                    // The progress dialog is closed before the result dialog is built, so it is
                    // not left open underneath.
                    fragment.splitDialogViews.dialog.dismiss();
                }

                // 创建并显示新的 dialog
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses do not close this dialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A ColorDrawable of 0 is transparent, so only the layout's own background
                    // shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(R.layout.simple_dialog_layout);
                final TextView statementText = dialog.findViewById(R.id.statment_tv);
                final TextView okBtn = dialog.findViewById(R.id.ok_dialog_btn);
                // 设置 dialog 文本为成功或者错误信息
                if (outputPath == null || outputPath.length() == 0) {

                    // outputPath stays null when pageSelectionState is null, so a missing state is
                    // reported as an error.
                    statementText.setText(fragment.getString(R.string.errorwhilespliting));
                } else {
                    statementText.setText(fragment.getString(R.string.splitsuccessfully));
                }
                // 显示 dialog
                dialog.show();

                // 为 "OK" 按钮添加点击事件
                Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
                DialogDismissAction dismissAction = new DialogDismissAction(dialog, outputPath, fragment);
                // The dialog is already showing when the listener is attached. DialogDismissAction
                // receives the dialog, the path and the fragment, and is wrapped with a 500L
                // argument.
                okBtn.setOnClickListener(new DebouncedClickListener(500L, dismissAction));
            } else if (pageNumber.intValue() == 1102233) {
                // 如果 pageNumber 等于 1102233
                // 若 dialog 存在，则关闭它
                if (fragment.splitDialogViews != null && fragment.splitDialogViews.dialog != null) {

                    // Closes the progress dialog without a result dialog or a media scan.
                    fragment.splitDialogViews.dialog.dismiss();
                }
            }
        }
    }

}
