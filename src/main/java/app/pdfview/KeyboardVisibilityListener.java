/*
 * Watches layout passes of the PDF viewer to infer whether the soft keyboard is open, by comparing
 * the visible window frame with the root view height. On each change it flips the fragment's
 * hideKeyboardOnTap flag and the go-to-page control, and restores the page text when the keyboard
 * closes.
 */
package app.pdfview;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PdfViewFragment fragment;

    public KeyboardVisibilityListener(PdfViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        PdfViewFragment fragment = this.fragment;
        PdfViewFragment.Companion companion = PdfViewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.isAdded()) return; // still registered with the window after the viewer has left
        // Only rotations 0 and 180 are checked; at 90 or 270 the flag and views keep whatever
        // state they had.
        if (fragment.getScreenRotationDegrees() == 0 || fragment.getScreenRotationDegrees() == 180) {
            Rect r = new Rect();
            fragment.getBinding().getRoot().getWindowVisibleDisplayFrame(r);
            int screenHeight = fragment.getBinding().getRoot().getRootView().getHeight();
            int heightDiff = screenHeight - r.bottom;
            // Example: root height 2000 and visible bottom 1400 give a difference of 600, above
            // the 300 threshold, so the keyboard counts as shown.
            if (((double)heightDiff) > (double)screenHeight * 0.15D) {
                // The flag makes each branch act once per transition instead of on every layout
                // pass.
                if (!fragment.hideKeyboardOnTap) {
                    fragment.hideKeyboardOnTap = true;
                    fragment.setGotoPageVisible(true);
                }
            } else if (fragment.hideKeyboardOnTap) {
                fragment.hideKeyboardOnTap = false;
                fragment.setGotoPageVisible(false);
                fragment.getBinding().tvPageCurrent.clearFocus();
                fragment.getBinding().tvPageCurrent.setText(fragment.currentPageText);
            }
        }
    }
}
