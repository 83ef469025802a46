/*
 * Supplies rows for a popup action menu that shows no switches. getView inflates or reuses a
 * popupmenu row with a MenuItemHolder tag, fills title and icon from the ListPopUpMenu item, and
 * relabels the fourth entry as lock or unlock from the constructor flag. The whole row is
 * clickable, and a click reports the row index and that flag through ItemListener, leaving the
 * caller to decide what the entry does.
 */
package app.adapter.actions;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.model.ListPopUpMenu;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PopupMenuAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<ListPopUpMenu> items;
    public LayoutInflater inflater;
    /**
     * Chooses the label at index 3: true shows unlock and false shows lock; the same value is
     * passed to every click callback.
     */
    public Boolean nightModeEnabled = false;
    public ItemListener listener;

    public ExecutorService executor;

    public PopupMenuAdapter(Activity activity, ArrayList<ListPopUpMenu> items, Boolean nightModeEnabled, @NonNull ItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
        this.nightModeEnabled = nightModeEnabled;
        this.executor = Executors.newSingleThreadExecutor();
    }
    /**
     * Views of one row; parentLayout is the click target for the whole row.
     */
    public final class MenuItemHolder {
        public TextView title;
        public ImageView icon;
        public View divider;
        public ConstraintLayout parentLayout;

    }
    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final String getItem(int index) {
        return items.get(index).title;
    }
    @Override
    public final long getItemId(int index) {
        return 0L;
    }
    @Override
    public final View getView(int index, View converted, ViewGroup runtime_variable) {
        MenuItemHolder holder;
        View view;
        // No reusable view means a fresh row is inflated with a null parent and its holder
        // attached as the tag.
        if(converted == null){
            holder = new MenuItemHolder();
            view = this.inflater.inflate(R.layout.popupmenu, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            SwitchCompat toggle = (SwitchCompat) view.findViewById(R.id.nightModeSwitch);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            ProgressBar prog = (ProgressBar) view.findViewById(R.id.progress);
            holder.divider = (View) view.findViewById(R.id.lineMenu);
            holder.parentLayout = (ConstraintLayout) view.findViewById(R.id.popupParent);
            view.setTag(holder);
        }else{
            view = converted;
            holder = (MenuItemHolder)view.getTag();
        }
        // The last row hides its divider but keeps its space; with 5 items only index 4 is
        // affected.
        if(index == (this.items.size() - 1)){
            holder.divider.setVisibility(View.INVISIBLE);
            holder.title.setText(getItem(index));
            holder.icon.setImageResource((int)this.items.get(index).icon);

        }else{
            holder.divider.setVisibility(View.VISIBLE);
            holder.icon.setImageResource((int)this.items.get(index).icon);
            holder.title.setText(getItem(index));

        }
        // The tint is reapplied on every bind, so reused rows keep the same icon colour.
        holder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity,R.color.mainTextIcon)));

        // The fourth entry toggles between lock and unlock unless it is the rename entry
        if(index == 3){
            // This compares against the title set just above, so it sees this item's own text
            // rather than the previous text of a reused row.
            if(!this.activity.getString(R.string.renamemenu).equals(holder.title.getText().toString())) {
                if (nightModeEnabled) {
                    holder.title.setText(this.activity.getString(R.string.unlock));

                } else {
                    holder.title.setText(this.activity.getString(R.string.lock));
                }
            }
        }

        // The lambda captures index and reads nightModeEnabled only when clicked, so a later
        // change to the field reaches callbacks from rows already bound.
        holder.parentLayout.setOnClickListener(n -> {
            listener.onSwitchChanged(index,nightModeEnabled);
        });
        return view;


    }
    /**
     * Fired for a tap on any row, not only a switch; position identifies the entry.
     */
    public interface ItemListener {
        void onSwitchChanged(int position, Boolean nightModeEnabled);
    }
}
