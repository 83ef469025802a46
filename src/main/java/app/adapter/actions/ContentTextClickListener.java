/*
 * Handles a tap on the title text of a ContentMenuAdapter row with the same routing as the icon
 * listener. Night-mode, continuous-page and horizontal titles flip the row's switch by hand,
 * because tapping the text does not toggle it, and report the new state. Any other title is
 * reported with its captured position and label.
 */
package app.adapter.actions;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class ContentTextClickListener implements View.OnClickListener {
    public final ContentMenuAdapter adapter;
    public final ContentMenuAdapter.ContentMenuHolder holder;

    /**
     * Row index captured at bind time and passed to onItemClicked together with getItem(position).
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        ContentMenuAdapter adapter = this.adapter;
        ContentMenuAdapter.ContentMenuHolder holder = this.holder;
        int position = this.position;
        if (holder.title.getText().toString().equals(adapter.activity.getString(R.string.newnightmodemenu))){
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            adapter.listener.onNightModeChanged(holder.toggleSwitch.isChecked());

        }else if (holder.title.getText().toString().equals(adapter.activity.getString(R.string.contpage))){
            // Example: tapping the continuous-page title while the switch is unchecked checks it
            // and calls onContinuousChanged(true).
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            adapter.listener.onContinuousChanged(holder.toggleSwitch.isChecked());
        }else if (holder.title.getText().toString().equals(adapter.activity.getString(R.string.horizontal))){
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            adapter.listener.onHorizontalChanged(holder.toggleSwitch.isChecked());
        } else {
            // The label is looked up by position at click time, so it reflects the list contents
            // when the tap happens.
            adapter.listener.onItemClicked(position, adapter.getItem(position));
        }
    }

    public ContentTextClickListener(ContentMenuAdapter adapter, ContentMenuAdapter.ContentMenuHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
