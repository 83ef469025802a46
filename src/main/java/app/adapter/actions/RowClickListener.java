/*
 * Toggles one AllPdfRecycler row in or out of a multi-selection when tapped. It acts only while
 * the adapter is in selection mode and itemAdded is false. The row's radio button state decides
 * whether the position is added to or removed from checkedPositions. The adapter listener is then
 * told add or remove, and the local or storage group checkbox and its matching selected flag are
 * updated.
 */
package app.adapter.actions;

import android.view.View;
import android.widget.CompoundButton;

import com.quaverel.imagetopdfconverter.adapter.AllPdfRecycler;

import app.model.GrandModel;

import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    public final AllPdfRecycler recycler;
    public final AllPdfRecycler.ViewHolder viewHolder;
    public final int position;

    @Override
    public final void onClick(View v) {
        Object label;
        AllPdfRecycler recycler = this.recycler;
        AllPdfRecycler.ViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        AllPdfRecycler source = recycler;

        Intrinsics.checkNotNullParameter(source, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");

        AllPdfRecycler adapter = source;
        AllPdfRecycler.ViewHolder holder = viewHolder;
        int pos = position;
        // Taps outside selection mode, or while itemAdded is set, change nothing.
        if (adapter.selectionMode && !adapter.itemAdded) {
            if (holder.getRadioButton().isChecked()) {
                adapter.checkedPositions.add(pos);
                holder.getRadioButton().setChecked(true);

                adapter.listener.onItemRename(pos, "add");

                boolean select = true;
                // An empty label leaves the group checkboxes untouched, the label myFile selects
                // the local group, and any other non-empty label selects the storage group.
                String globVar = adapter.getSelectionLabel((GrandModel) adapter.items.get(pos));
                label = globVar;

                if (globVar.length() <= 0) {
                    select = false;
                }
                if (select) {
                    if (Intrinsics.areEqual(label, "myFile")) {
                        // Group checkboxes may not exist yet, so each is null-checked, while the
                        // selected flag is set either way.
                        CompoundButton localButton = adapter.localCheckBox;
                        if (localButton != null) {
                            localButton.setChecked(true);
                        }
                        adapter.localSelected = true;
                    } else {
                        CompoundButton checkButton = adapter.storageCheckBox;
                        if (checkButton != null) {
                            checkButton.setChecked(true);
                        }
                        adapter.storageSelected = true;
                    }
                }
            } else {
                // Integer.valueOf removes the stored value pos, not the element at index pos.
                adapter.checkedPositions.remove(Integer.valueOf(pos));
                holder.getRadioButton().setChecked(false);


                adapter.listener.onItemRename(pos, "remove");

                // Deselection picks the group by getMyFiles rather than by the label used when
                // selecting, and clears that group's flag and checkbox even if other rows of the
                // group stay selected.
                if (((GrandModel) adapter.items.get(pos)).getMyFiles()) {
                    adapter.localSelected = false;
                    CompoundButton buttonVal = adapter.localCheckBox;
                    if (buttonVal != null) {
                        buttonVal.setChecked(false);
                    }
                } else {
                    adapter.storageSelected = false;
                    Object storageCheckbox = adapter.storageCheckBox;
                    if (storageCheckbox != null) {
                        CompoundButton checkButton2 = (CompoundButton) storageCheckbox;
                        checkButton2.setChecked(false);
                    }
                }


            }
        }

    }

    public RowClickListener(AllPdfRecycler recycler, AllPdfRecycler.ViewHolder viewHolder, int position) {
        this.recycler = recycler;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
