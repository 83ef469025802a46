package insets;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import me.zhanghai.android.fastscroll.FastScroller;

/**
 * Pads a scrolling view and its fast scroller by the system window insets, keeping the view's own
 * padding (the insets listener of the AndroidFastScroll sample).
 */
public class InsetsFastScrollListener implements View.OnApplyWindowInsetsListener {
    private final Rect padding = new Rect();
    private final FastScroller fastScroller;

    public InsetsFastScrollListener(View view, FastScroller fastScroller) {
        // The view's own padding is taken once, so repeated inset passes add to it rather than
        // pile up.
        padding.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        this.fastScroller = fastScroller;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The top inset is not added; the top keeps only the view's own padding.
        view.setPadding(padding.left + insets.getSystemWindowInsetLeft(), padding.top,
                padding.right + insets.getSystemWindowInsetRight(), padding.bottom + insets.getSystemWindowInsetBottom());
        // The scroller gets the insets alone, since it carries none of the view's padding.
        fastScroller.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
        // Insets are returned unconsumed, so other views still receive them.
        return insets;
    }
}
