/*
 * Deletes one entry from the sorting list on a tap by removing the same index from the item list
 * and from the undo and redo lists, then redraws the whole list.
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.SortingRecyclerViewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SortingDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final SortingRecyclerViewAdapter adapter;

    @Override
    public final void onClick(View p0) {
        int i = this.position;
        SortingRecyclerViewAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Each removal is bounds-checked, so an out-of-range position is skipped. Undo and redo
        // entries are removed together only when the index fits both lists, which keeps the two
        // lists aligned.
        boolean inRange = i<adapter.getMyList().size() && i>=0;
        if (inRange) {
            adapter.getMyList().remove(i);
        }
        if (i<adapter.getUndoModel().size() && i<adapter.getRedoModel().size() && i>=0) {
            adapter.getUndoModel().remove(i);
            adapter.getRedoModel().remove(i);
        }
        adapter.notifyDataSetChanged();
    }

    public SortingDeleteClickListener(int i, SortingRecyclerViewAdapter sortingRecyclerViewAdapter) {
        this.position = i;
        this.adapter = sortingRecyclerViewAdapter;

    }
}
