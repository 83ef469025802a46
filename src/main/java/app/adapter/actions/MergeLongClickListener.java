/*
 * Enters selection mode in the merge PDF list on a long press. It follows the home list's
 * long-press rule but has no loading check. A row with a non-empty PDF path is reported to the
 * listener, added to the selected items and shown checked, while the adapter is not already
 * selecting and the home screen is not refreshing.
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView;
import com.quaverel.imagetopdfconverter.fragment.home.Home;

import kotlin.jvm.internal.Intrinsics;

public final class MergeLongClickListener implements View.OnLongClickListener {
    public final MergeRecyclerForPdfView adapter;
    public final int position;
    public final MergeRecyclerForPdfView.ViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        MergeRecyclerForPdfView adapter =  this.adapter;
        int position =  this.position;
        MergeRecyclerForPdfView.ViewHolder holder =  this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // An empty PDF path makes the press do nothing. get(position) needs the position captured
        // at bind time to still lie inside itemList.
        boolean pdfPath = adapter.itemList.get(position).getPdfPath().length()>0;
        if (pdfPath && !adapter.isSelectionMode) {
            Home.Companion companion = Home.Companion;
            if (!Home.isRefreshing) {
                adapter.listener.onItemLongClick(position);
                adapter.enableSelectionMode(true);
                adapter.selectedItems.add(position);
                holder.radioButton.setChecked(true);
            }
        }
        return true;
    }
    public MergeLongClickListener(MergeRecyclerForPdfView mergeRecyclerForPdfView, int i, MergeRecyclerForPdfView.ViewHolder viewHolder) {
        this.adapter = mergeRecyclerForPdfView;
        this.position  = i;
        this.holder = viewHolder;
    }
}
