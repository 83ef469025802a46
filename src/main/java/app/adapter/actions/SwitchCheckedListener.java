/*
 * Forwards every checked-state change of a NightMenuAdapter night-mode switch to
 * onNightModeChanged with the new state. This covers user toggles as well as the setChecked calls
 * made by the row's text and icon click listeners, since those change the same switch.
 */
package app.adapter.actions;

import android.widget.CompoundButton;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NightMenuAdapter adapter;
    public final NightMenuAdapter.NightMenuHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NightMenuAdapter adapter = this.adapter;
        NightMenuAdapter.NightMenuHolder holder = this.holder;

        NightMenuAdapter menuAdapter = adapter;
        if (isChecked) {
            holder.nightSwitch.setChecked(true);
        } else {
            holder.nightSwitch.setChecked(false);
        }
        menuAdapter.listener.onNightModeChanged(isChecked);
    }

    public SwitchCheckedListener(NightMenuAdapter adapter, NightMenuAdapter.NightMenuHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
