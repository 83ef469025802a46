/*
 * Handles a tap on a home list row's radio button. It reads the button's checked state at click
 * time, then adds or removes the row position in the adapter's checked set to match, sets the
 * button to that state, and reports the change to the adapter's listener with "add" or "remove".
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCheckClickListener implements View.OnClickListener {
    public final HomeRecycler.ViewHolder holder;
    public final HomeRecycler adapter;
    public final int position;

    @Override
    public final void onClick(View p0) {
        HomeRecycler.ViewHolder holder =  this.holder;
        HomeRecycler adapter =  this.adapter;
        int position =  this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The branch is chosen by the button's checked state as read when the click arrives, so a
        // checked button means the row is being selected.
        if (holder.getRadioButton().isChecked()) {
            adapter.getCheckedPositions().add(Integer.valueOf(position));
            holder.getRadioButton().setChecked(true);
            adapter.getListener().onItemCompared(position, "add");
        } else {
            adapter.getCheckedPositions().remove(Integer.valueOf(position));
            holder.getRadioButton().setChecked(false);
            adapter.getListener().onItemCompared(position, "remove");
        }
    }
    public HomeCheckClickListener(HomeRecycler.ViewHolder viewHolder, HomeRecycler homeRecycler, int i) {
        this.holder = viewHolder;
        this.adapter = homeRecycler;
        this.position  = i;
    }
}
