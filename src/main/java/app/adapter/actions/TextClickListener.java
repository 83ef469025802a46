/*
 * Handles a tap on the title text of a NightMenuAdapter row, in the same way as IconClickListener.
 * A title equal to either night-mode string inverts the switch and reports the resulting state.
 * Any other title reports its bound position and label through onItemClicked.
 */
package app.adapter.actions;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class TextClickListener implements View.OnClickListener {
    public final NightMenuAdapter adapter;
    public final NightMenuAdapter.NightMenuHolder holder;
    public final int position;

    @Override
    public final void onClick(View v) {
        NightMenuAdapter adapter = this.adapter;
        NightMenuAdapter.NightMenuHolder holder = this.holder;
        int position = this.position;
        NightMenuAdapter menuAdapter = adapter;
        if (holder.title.getText().toString().equals(menuAdapter.activity.getString(R.string.nightmodemenu)) || holder.title.getText().toString().equals(menuAdapter.activity.getString(R.string.newnightmodemenu))) {
            holder.nightSwitch.setChecked(!holder.nightSwitch.isChecked());
            menuAdapter.listener.onNightModeChanged(holder.nightSwitch.isChecked());
            // Returning early keeps night-mode rows from also being reported as item clicks.
            return;
        }
        menuAdapter.listener.onItemClicked(position, menuAdapter.getItem(position));
    }

    public TextClickListener(NightMenuAdapter adapter, NightMenuAdapter.NightMenuHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
