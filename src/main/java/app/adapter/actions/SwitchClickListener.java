/*
 * Reports a direct tap on a NightMenuAdapter row's switch by passing its current checked state,
 * already toggled by the tap, to onNightModeChanged. The same toggle also reaches
 * SwitchCheckedListener on rows where getView attached one.
 */
package app.adapter.actions;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final NightMenuAdapter adapter;
    public final NightMenuAdapter.NightMenuHolder holder;

    @Override
    public final void onClick(View v) {
        NightMenuAdapter adapter = this.adapter;
        NightMenuAdapter.NightMenuHolder holder = this.holder;
        NightMenuAdapter menuAdapter = adapter;
        holder.nightSwitch.setChecked(holder.nightSwitch.isChecked());
        menuAdapter.listener.onNightModeChanged(holder.nightSwitch.isChecked());
    }

    public SwitchClickListener(NightMenuAdapter adapter, NightMenuAdapter.NightMenuHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
