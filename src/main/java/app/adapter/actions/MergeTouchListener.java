/*
 * Starts a drag of the bound row as soon as any touch reaches the view, by handing its view holder
 * to the adapter's drag listener.
 */
package app.adapter.actions;

import android.view.MotionEvent;
import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerViewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MergeTouchListener implements View.OnTouchListener {
    public final MergeRecyclerViewAdapter adapter;
    public final MergeRecyclerViewAdapter.MyViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MergeRecyclerViewAdapter adapter =  this.adapter;
        MergeRecyclerViewAdapter.MyViewHolder holder =  this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Every touch event, including moves and releases, calls onStartDrag again. Returning true
        // consumes the event, so the view's own click and long-press handling never run.
        adapter.dragListener.onStartDrag(holder);
        return true;
    }
    public MergeTouchListener(MergeRecyclerViewAdapter mergeRecyclerViewAdapter, MergeRecyclerViewAdapter.MyViewHolder myViewHolder) {
        this.adapter = mergeRecyclerViewAdapter;
        this.holder = myViewHolder;
    }
}
