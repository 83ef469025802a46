/*
 * Keeps a MergeRecyclerForPdfView row's selection in step with its radio button. On click, the
 * button's current checked state decides whether the row's position is added to or removed from
 * the adapter's selectedItems. The adapter listener is then told with the string add or remove.
 */
package app.adapter.actions;

import android.view.View;

import com.quaverel.imagetopdfconverter.adapter.MergeRecyclerForPdfView;

import kotlin.jvm.internal.Intrinsics;

public final class MergeViewClickListener implements View.OnClickListener {
    public final MergeRecyclerForPdfView.ViewHolder holder;
    public final MergeRecyclerForPdfView view;

    public final int position;

    @Override
    public final void onClick(View v) {
        MergeRecyclerForPdfView.ViewHolder holder = this.holder;
        MergeRecyclerForPdfView view = this.view;
        int position = this.position;
        MergeRecyclerForPdfView adapter = view;
        MergeRecyclerForPdfView.ViewHolder rowHolder = holder;
        int pos = position;
        // Throws before any state changes if the holder or adapter reference is null.
        Intrinsics.checkNotNullParameter(rowHolder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (rowHolder.radioButton.isChecked()) {
            adapter.selectedItems.add(pos);
            rowHolder.radioButton.setChecked(true);
            adapter.listener.onItemCheckChanged(pos, "add");
            return;
        }
        // Integer.valueOf selects remove(Object), so the element equal to pos is dropped rather
        // than the element at index pos; with selectedItems holding 5 and 2, removing pos 2 leaves
        // only 5.
        adapter.selectedItems.remove(Integer.valueOf(pos));
        rowHolder.radioButton.setChecked(false);
        adapter.listener.onItemCheckChanged(pos, "remove");
    }

    public MergeViewClickListener(MergeRecyclerForPdfView.ViewHolder holder, MergeRecyclerForPdfView view, int position) {
        this.holder = holder;
        this.view = view;
        this.position = position;
    }
}
