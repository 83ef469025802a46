package com.quaverel.imagetopdfconverter.customView.fastscroll;

/**
 * The scroll metrics a fast scroller reads from its view (the part of fastscroll's FastScroller.ViewHelper
 * that RecyclerViewHelper supplies).
 */
public final class FastScrollContract {
    /**
     * This class only holds the interface, and the private constructor prevents instances.
     */
    private FastScrollContract() {
    }

    public interface ViewHelper {
        int getScrollOffset();

        int getScrollRange();
    }
}
