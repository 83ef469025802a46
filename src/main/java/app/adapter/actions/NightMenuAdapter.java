/*
 * Supplies rows for a popup menu whose only switch belongs to the night-mode entry. getView
 * inflates or reuses a popupmenu row with a NightMenuHolder tag, fills title and icon, and, for an
 * entry titled with either night-mode string, shows the switch preset from saved preferences. Each
 * bind attaches SwitchClickListener, TextClickListener and IconClickListener, plus
 * SwitchCheckedListener on night-mode rows, and all of them report back through NightMenuListener.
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

import app.model.ListPopUpMenu;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NightMenuAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<ListPopUpMenu> items;
    public LayoutInflater inflater;
    /**
     * Chooses which saved preference key presets the switch: true reads nightModeWhole, false
     * reads nightMode.
     */
    public Boolean nightModeEnabled = false;

    public NightMenuListener listener;

    public NightMenuAdapter(Activity activity, ArrayList<ListPopUpMenu> items, Boolean nightModeEnabled, @NonNull NightMenuListener listener) {
        this.activity = activity;
        this.items = items;
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
        this.nightModeEnabled = nightModeEnabled;
    }

    /**
     * Child views of one row, found once at inflation and kept as the view tag so reused rows skip
     * the lookups.
     */
    public final class NightMenuHolder {
        public TextView title;
        public ImageView icon;
        public SwitchCompat nightSwitch;
        public View divider;
    }
    @Override
    public final int getCount() {
        return this.items.size();
    }
    @Override
    public final String getItem(int index) {
        // Returns the title text, which is also what the click listeners report.
        return this.items.get(index).title;
    }
    @Override
    public final long getItemId(int index) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }
    @Override
    public final View getView(int index, View converted, ViewGroup runtime_variable) {
        NightMenuHolder holder;
        View view;
        // No reusable view means a fresh row is inflated with a null parent and its holder stored
        // as the tag.
        if(converted == null){
            holder = new NightMenuHolder();
            view = this.inflater.inflate(R.layout.popupmenu, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.nightSwitch = (SwitchCompat) view.findViewById(R.id.nightModeSwitch);
            holder.icon = (ImageView) view.findViewById(R.id.icon);

            holder.divider = (View) view.findViewById(R.id.lineMenu);
            view.setTag(holder);
        }else{
            view = converted;
            holder = (NightMenuHolder)view.getTag();
        }
        holder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.mainTextIcon)));
        // The last row keeps its divider's space but hides it; with 3 items only index 2 is
        // affected.
        if(index == (this.items.size() - 1)){
            holder.divider.setVisibility(View.INVISIBLE);
            holder.title.setText(getItem(index));
            holder.icon.setImageResource(this.items.get(index).icon);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(this.items.get(index).icon);
            holder.title.setText(getItem(index));
        }

        // A row is a switch row when its title equals either night-mode string; every other row
        // has its switch removed from layout, which also resets reused rows.
        if (!this.items.get(index).title.equals(this.activity.getString(R.string.nightmodemenu)) && !items.get(index).title.equals(this.activity.getString(R.string.newnightmodemenu))) {
            holder.nightSwitch.setVisibility(View.GONE);
        } else {
            if (nightModeEnabled) {
                Intrinsics.checkNotNullParameter(activity, "context");

                SharedPreferences prefs = activity.getSharedPreferences("Wps", Context.MODE_PRIVATE);
                // A missing key reads as false, so the switch starts unchecked until a value is
                // saved.
                boolean launch = prefs.getBoolean("nightModeWhole", false);
                // The preset is applied before this bind attaches its SwitchCheckedListener, so
                // that new listener is not triggered by the preset itself.
                holder.nightSwitch.setChecked(launch);
                if (launch){
                    holder.icon.setImageResource(R.drawable.nightmode);
                }else {
                    holder.icon.setImageResource(R.drawable.nightmode);
                }
            }else{
                Intrinsics.checkNotNullParameter(activity, "context");

                SharedPreferences prefs = this.activity.getSharedPreferences("Wps", Context.MODE_PRIVATE);
                boolean launch = prefs.getBoolean("nightMode", false);
                holder.nightSwitch.setChecked(launch);
                if (launch){
                    holder.icon.setImageResource(R.drawable.nightmode);
                }else {
                    holder.icon.setImageResource(R.drawable.nightmode);
                }
            }

            holder.nightSwitch.setVisibility(View.VISIBLE);
            // Only night-mode rows get a checked-change listener; it forwards every state change,
            // including those made by the text and icon click listeners.
            holder.nightSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, holder));
        }

        // Click listeners are recreated on every bind so each captures this row's holder and
        // index.
        holder.nightSwitch.setOnClickListener(new SwitchClickListener(this, holder));
        holder.title.setOnClickListener(new TextClickListener(this, holder, index));
        holder.icon.setOnClickListener(new IconClickListener(this, holder, index));

        return view;
    }
    /**
     * onNightModeChanged receives the switch state after a change; onItemClicked receives the
     * position and title of any other row.
     */
    public interface NightMenuListener {
        void onNightModeChanged(Boolean isEnabled);
        void onItemClicked(int position, String title);
    }
}
