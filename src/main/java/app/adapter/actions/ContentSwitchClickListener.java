/*
 * Reports a direct tap on a ContentMenuAdapter row's switch. The switch has already changed its
 * own checked state when the click arrives, so the current value is forwarded. The title picks the
 * continuous or horizontal callback, and any other title, including the night-mode entry, goes to
 * onNightModeChanged.
 */
package app.adapter.actions;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

public final class ContentSwitchClickListener implements View.OnClickListener {
    public final ContentMenuAdapter adapter;
    public final ContentMenuAdapter.ContentMenuHolder holder;

    @Override
    public final void onClick(View v) {
        ContentMenuAdapter adapter = this.adapter;
        ContentMenuAdapter.ContentMenuHolder holder = this.holder;
        if (holder.toggleSwitch.isChecked()) {
            holder.toggleSwitch.setChecked(true);
        } else {
            holder.toggleSwitch.setChecked(false);
        }
        if (holder.title.getText().toString().equals(adapter.activity.getString(R.string.contpage))){
            adapter.listener.onContinuousChanged(holder.toggleSwitch.isChecked());
        }else if (holder.title.getText().toString().equals(adapter.activity.getString(R.string.horizontal))) {
            adapter.listener.onHorizontalChanged(holder.toggleSwitch.isChecked());
        }else{
            adapter.listener.onNightModeChanged(holder.toggleSwitch.isChecked());
        }
    }

    public ContentSwitchClickListener(ContentMenuAdapter adapter, ContentMenuAdapter.ContentMenuHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
