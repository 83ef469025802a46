/*
 * Handles a tap on the icon of a NightMenuAdapter row. Rows titled with either night-mode string
 * invert the switch and report the resulting state. All other rows report their bound position and
 * title through onItemClicked.
 */
package app.adapter.actions;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class IconClickListener implements View.OnClickListener {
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
            // Inverting the switch also fires the SwitchCheckedListener that getView attaches to
            // night-mode rows, which calls onNightModeChanged itself before the call on the next
            // line.
            holder.nightSwitch.setChecked(!holder.nightSwitch.isChecked());
            menuAdapter.listener.onNightModeChanged(holder.nightSwitch.isChecked());
            return;
        }
        menuAdapter.listener.onItemClicked(position, menuAdapter.getItem(position));
    }

    public IconClickListener(NightMenuAdapter adapter, NightMenuAdapter.NightMenuHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
