/*
 * Estimates the scroll offset and total scroll range, in pixels, of a RecyclerView with a vertical
 * linear or grid layout manager, for the fast-scroll contract. Both estimates start from the first
 * attached child. Its decorated height stands in for the height of every row, and item positions
 * become rows by dividing by the span count. getVerticalLayoutManager gates both methods, and any
 * other layout manager makes them return 0.
 */
package com.quaverel.imagetopdfconverter.customView.fastscroll;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.fastscroll.PopupTextProvider;

public final class RecyclerViewHelper implements FastScrollContract.ViewHelper {
    @NonNull
    public final RecyclerView recyclerView;
    @SuppressWarnings("unused")
    @Nullable
    public final PopupTextProvider host;
    /**
     * Scratch rectangle reused by getChildHeight and getScrollOffset. Each call overwrites it with
     * the decorated bounds of the child at index 0.
     */
    @NonNull
    public final Rect contentBounds = new Rect();

    public RecyclerViewHelper(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        host = null;
    }


    /**
     * Gives the adapter position of the child at index 0, or -1 when nothing is attached or the
     * layout manager is not a vertical LinearLayoutManager.
     */
    public int getFirstVisiblePosition() {
        if (recyclerView.getChildCount() == 0) {
            return -1;
        }
        View firstChild = recyclerView.getChildAt(0);
        LinearLayoutManager layoutManager = getVerticalLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        return layoutManager.getPosition(firstChild);
    }

    /**
     * The height includes item decorations and margins, so the row pitch matches what is drawn on
     * screen. It is 0 when no child is attached.
     */
    public int getChildHeight() {
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        View child = recyclerView.getChildAt(0);
        recyclerView.getDecoratedBoundsWithMargins(child, contentBounds);
        return contentBounds.height();
    }


    @Override
    public int getScrollOffset() {
        final int firstVisiblePosition = getFirstVisiblePosition();
        @SuppressWarnings("UnnecessaryLocalVariable")
        final int firstVisibleRow = firstVisiblePosition;
        final LinearLayoutManager layoutManager = getVerticalLayoutManager();
        // A grid lays several items on one row, so the position is divided by the span count.
        final int spanCount = layoutManager == null
                ? -1
                : (layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount()
                : 1);
        // Turns the item position into a row index, or -1 when there is no vertical layout
        // manager. For example, position 7 with 3 spans is row 2.
        final int row = spanCount == -1 ? -1 : firstVisibleRow / spanCount;
        @SuppressWarnings("UnnecessaryLocalVariable")
        final int column = row;
        if (column == -1) {
            return 0;
        }
        final int childHeight = getChildHeight();
        int paddingTop;
        if (recyclerView.getChildCount() == 0) {
            paddingTop = -1;
        } else {
            View child = recyclerView.getChildAt(0);
            recyclerView.getDecoratedBoundsWithMargins(child, contentBounds);
            // Despite its name, this holds the first child's decorated top edge, which is negative
            // once the child is partly scrolled above the top.
            paddingTop = contentBounds.top;
        }
        // For example, row 2, child height 100, top padding 16 and a child top of -40 give 100*2 +
        // 16 - (-40) = 256.
        return childHeight * column
                + recyclerView.getPaddingTop()
                - paddingTop
                ;
    }

    @Override
    public int getScrollRange() {
        final LinearLayoutManager layoutManager = getVerticalLayoutManager();
        final int spanCount = layoutManager == null
                ? -1
                : (layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount()
                : 1);
        final int itemCount = layoutManager == null
                ? 0
                : layoutManager.getItemCount();
        // Rounds the row count up, so a partly filled last row still counts. For example, 10 items
        // in 3 spans give (9/3)+1 = 4 rows.
        final int rowCount = (itemCount == 0 || spanCount == -1)
                ? 0
                : ((itemCount - 1) / spanCount + 1);

        if (rowCount == 0) {
            return 0;
        }
        final int childHeight = getChildHeight();

        // With no attached child the height is unknown, so the range is 0 rather than a product
        // built on a zero height.
        if (childHeight == 0) {
            return 0;
        }
        final int paddingTop = recyclerView.getPaddingTop();
        final int paddingBottom = recyclerView.getPaddingBottom();
        // For example, 4 rows of height 100 with 16 pixels of padding top and bottom give 432.
        return childHeight
                * rowCount
                + paddingTop
                + paddingBottom
                ;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids pass this check. Horizontal managers
     * and all other types yield null.
     */
    @Nullable
    public LinearLayoutManager getVerticalLayoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager.getOrientation() != RecyclerView.VERTICAL) {
            return null;
        }
        return linearLayoutManager;
    }
}
