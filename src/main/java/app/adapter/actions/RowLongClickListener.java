/*
 * Starts selection mode in AllPdfRecycler from a long press. When no selection is active and
 * neither itemAdded nor hasNewItem is set, it calls onItemDelete, turns selection mode on, and
 * records and checks the pressed row. It also checks and shows the row's category radio button
 * when that row is the first and only file of its group.
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler;

import app.model.GrandModel;

import kotlin.jvm.internal.Intrinsics;

public final class RowLongClickListener implements View.OnLongClickListener {
    public final AllPdfRecycler recycler;
    public final int position;
    public final AllPdfRecycler.ViewHolder viewHolder;

    @Override
    public final boolean onLongClick(View v) {
        AllPdfRecycler adapter = this.recycler;
        int position = this.position;
        AllPdfRecycler.ViewHolder holder = this.viewHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        AllPdfRecycler owner = adapter;
        if (!owner.selectionMode && !owner.itemAdded && !owner.hasNewItem) {
            owner.listener.onItemDelete(position);

            owner.changeSelectionMode(true);
            owner.checkedPositions.add(position);

            holder.getRadioButton().setChecked(Boolean.TRUE.booleanValue());

            GrandModel item = (GrandModel) owner.items.get(position);
            boolean gg = false;

            if (position < owner.items.size() && position >= 0) {
                // Example: with items local-first, local and storage-first, pressing the
                // storage-first row counts 1 storage file, so its category button is checked,
                // while pressing the local-first row counts 2 and leaves it unchecked.
                if (item.getMyFiles() && item.getFirstItem()) {
                    // Only mark the group box when this is the sole local file
                    int count = 0;
                    for (Object entry : owner.items) {
                        if (((GrandModel) entry).getMyFiles()) {
                            ++count;
                        }
                    }
                    gg = count == 1;
                } else if (item.getFirstItem()) {
                    // Only mark the group box when this is the sole storage file
                    int count = 0;
                    for (Object entry : owner.items) {
                        if (!((GrandModel) entry).getMyFiles()) {
                            ++count;
                        }
                    }
                    gg = count == 1;
                }

            }
            if (gg) {
                holder.getRadioButtonCat().setChecked(Boolean.TRUE.booleanValue());
                holder.getRadioButtonCat().setVisibility(View.VISIBLE);
            }
        }
        // Returning true consumes the long press, so no ordinary click follows it, even when
        // nothing above ran.
        return true;
    }

    public RowLongClickListener(AllPdfRecycler recycler, int position, AllPdfRecycler.ViewHolder viewHolder) {
        this.recycler = recycler;
        this.position = position;
        this.viewHolder = viewHolder;
    }
}
