/*
 * Handles a tap on the icon of one ContentMenuAdapter row, identifying the row by the text its
 * title currently shows rather than by position. Titles equal to the night-mode, continuous-page
 * or horizontal strings act as toggles: the row's switch is flipped by hand and the new state goes
 * to the matching ContentMenuListener callback. Any other title is reported as a plain item click
 * with the position captured at bind time.
 */
package app.adapter.actions;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class ContentIconClickListener implements View.OnClickListener {
    public final ContentMenuAdapter adapter;
    public final ContentMenuAdapter.ContentMenuHolder holder;
    /**
     * Adapter index captured when getView bound this row; only the item-click branch uses it, and
     * each bind creates a new listener with the current index.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        ContentMenuAdapter adapter = this.adapter;

        ContentMenuAdapter.ContentMenuHolder holder = this.holder;
        int position = this.position;
        ContentMenuAdapter menuAdapter = adapter;
        // The title must equal the resource string exactly for a row to count as a toggle; any
        // difference in the displayed text sends the tap to onItemClicked instead.
        if (holder.title.getText().toString().equals(menuAdapter.activity.getString(R.string.newnightmodemenu))){
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            // The switch is read after flipping, so the listener gets the new value: a switch that
            // was checked reports false.
            menuAdapter.listener.onNightModeChanged(holder.toggleSwitch.isChecked());

        }else if (holder.title.getText().toString().equals(menuAdapter.activity.getString(R.string.contpage))){
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            menuAdapter.listener.onContinuousChanged(holder.toggleSwitch.isChecked());
        }else if (holder.title.getText().toString().equals(menuAdapter.activity.getString(R.string.horizontal))){
            if (holder.toggleSwitch.isChecked()) {
                holder.toggleSwitch.setChecked(false);
            } else {
                holder.toggleSwitch.setChecked(true);
            }
            menuAdapter.listener.onHorizontalChanged(holder.toggleSwitch.isChecked());
        } else {
            menuAdapter.listener.onItemClicked(position, menuAdapter.getItem(position));
        }
    }

    public ContentIconClickListener(ContentMenuAdapter adapter, ContentMenuAdapter.ContentMenuHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
