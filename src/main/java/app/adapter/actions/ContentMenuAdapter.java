/*
 * Supplies the rows of a popup menu list in which some entries carry an on/off switch. getView
 * inflates or reuses a popupmenu row, caches its child views in a ContentMenuHolder kept as the
 * view tag, fills title and icon from the ListPopUpMenu item, and shows and presets the switch for
 * three titled entries. On every bind it attaches new switch, title and icon click listeners,
 * which read the holder plus this adapter's activity and listener fields and report changes back
 * through ContentMenuListener.
 */
package app.adapter.actions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.ArrayList;

import app.model.ListPopUpMenu;

import kotlin.jvm.internal.Intrinsics;

public final class ContentMenuAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<ListPopUpMenu> items;
    public LayoutInflater inflater;
    /**
     * Boxed states handed in by the constructor and used to preset switches in getView; unboxing a
     * null value there would throw NullPointerException.
     */
    public Boolean nightModeEnabled=false;
    public Boolean continuousEnabled=false;

    public ContentMenuListener listener;

    public ContentMenuAdapter(Activity activity, ArrayList<ListPopUpMenu> items, Boolean continuousEnabled, Boolean nightModeEnabled, @NonNull ContentMenuListener listener) {
        this.activity = activity;
        this.items = items;
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
        this.nightModeEnabled = nightModeEnabled;
        this.continuousEnabled = continuousEnabled;
    }

    /**
     * Caches the row's child views so a reused row skips findViewById; getView stores it as the
     * view tag and reads it back when a converted view is supplied.
     */
    public final class ContentMenuHolder {
        public TextView title;
        public ImageView icon;
        public SwitchCompat toggleSwitch;
        public View divider;
    }
    @Override
    public final int getCount() {
        return this.items.size();
    }
    @Override
    public final String getItem(int index) {
        return this.items.get(index).title;
    }
    @Override
    public final long getItemId(int index) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }
    @Override
    public final View getView(int index, View converted, ViewGroup runtime_variable) {
        ContentMenuHolder holder;
        View view;
        // No reusable view means a fresh row is inflated with a null parent and its holder
        // attached as the tag.
        if(converted == null){
            holder = new ContentMenuHolder();
            view = this.inflater.inflate(R.layout.popupmenu, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.toggleSwitch = (SwitchCompat) view.findViewById(R.id.nightModeSwitch);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.divider = (View) view.findViewById(R.id.lineMenu);
            view.setTag(holder);
        }else{
            view = converted;
            holder = (ContentMenuHolder)view.getTag();
        }
        holder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.mainTextIcon)));
        // The last row hides its divider with INVISIBLE, which keeps its space; with 4 items only
        // index 3 hides it.
        if(index == (this.items.size() - 1)){
            holder.divider.setVisibility(View.INVISIBLE);
            holder.title.setText(getItem(index));
            holder.icon.setImageResource(this.items.get(index).icon);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(this.items.get(index).icon);
            holder.title.setText(getItem(index));
        }
        // Switch visibility is set to VISIBLE only in these three branches and to GONE only for
        // the split and edit titles below, so any other reused row keeps whatever visibility its
        // previous item left.
        if (getItem(index).equals(this.activity.getString(R.string.newnightmodemenu))) {
            holder.toggleSwitch.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullParameter(activity, "context");

            // The night-mode switch is preset from the saved nightMode boolean in the Wps
            // preferences, defaulting to false, not from a constructor flag.
            SharedPreferences prefs = activity.getSharedPreferences("Wps", Context.MODE_PRIVATE);
            boolean launch = prefs.getBoolean("nightMode", false);
            holder.toggleSwitch.setChecked(launch);

        }

        if (getItem(index).equals(this.activity.getString(R.string.contpage))) {
            holder.toggleSwitch.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setChecked(nightModeEnabled);

        }
        if (getItem(index).equals(this.activity.getString(R.string.horizontal))) {
            holder.toggleSwitch.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setChecked(continuousEnabled);

        }
        // New listeners are created on every bind so each captures this row's holder and current
        // index.
        holder.toggleSwitch.setOnClickListener(new ContentSwitchClickListener(this, holder));
        holder.title.setOnClickListener(new ContentTextClickListener(this, holder, index));
        holder.icon.setOnClickListener(new ContentIconClickListener(this, holder, index));
        // Split and edit entries always end with their switch removed from layout, even if a
        // branch above made it visible.
        if (getItem(index).equals(this.activity.getString(R.string.splitpdfmenu)) || getItem(index).equals(this.activity.getString(R.string.editmenu)) ){
            holder.toggleSwitch.setVisibility(View.GONE);
        }

        return view;
    }
    /**
     * Toggle callbacks receive the switch state after it changed; onItemClicked receives the
     * position and title of a non-toggle entry.
     */
    public interface ContentMenuListener {
        void onNightModeChanged(Boolean isEnabled);
        void onItemClicked(int position, String title);
        void onContinuousChanged(Boolean isEnabled);
        void onHorizontalChanged(Boolean isEnabled);

    }
}
