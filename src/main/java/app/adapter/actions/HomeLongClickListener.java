/*
 * Starts multi-select on the home list from a long press. A row with a non-empty PDF path
 * qualifies when the adapter is neither selecting nor loading and the home screen is not
 * refreshing. The listener is notified, selection mode is turned on, the row is recorded as
 * checked and its radio button is ticked.
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler;
import com.quaverel.imagetopdfconverter.fragment.home.Home;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeRecycler adapter;
    public final int position;
    public final HomeRecycler.ViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        HomeRecycler adapter =  this.adapter;
        int position =  this.position;
        HomeRecycler.ViewHolder holder =  this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        boolean path = adapter.getFolders().get(position).getPdfPath().length()>0;
        if (path && !adapter.isSelectionMode() && !adapter.isLoading()) {
            Home.Companion companion = Home.Companion;
            if (!Home.isRefreshing) {
                adapter.getListener().onItemLongPressed(position);
                adapter.enableSelectionMode(true);
                adapter.getCheckedPositions().add(position);
                holder.getRadioButton().setChecked(true);
            }
        }
        // Returning true consumes the long press even when nothing was selected, so the release is
        // not also handled as a click.
        return true;
    }
    public HomeLongClickListener(HomeRecycler homeRecycler, int i, HomeRecycler.ViewHolder viewHolder) {
        this.adapter = homeRecycler;
        this.position  = i;
        this.holder = viewHolder;
    }

}
