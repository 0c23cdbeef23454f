/*
 * Backs a list of strings and keeps the chosen rows as a list of positions. Each row's click
 * listener changes that list, and getView reads it back to draw the selected or unselected mark.
 * In single mode a tap replaces the whole list with the tapped position; in multi mode it adds or
 * removes that one position. Every change calls notifyDataSetChanged so all visible marks are
 * redrawn.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ListItemDialog. A tap selects the row; in multi-select mode it toggles the row instead.
 * Selected rows are kept as positions in the order they were chosen.
 */
public class ListDialogAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private boolean multiSelect;
    /**
     * Holds Integer positions, not item text, and starts empty, so no row is marked until a tap or
     * setSelectedItems.
     */
    private List<Integer> selectedItems = new ArrayList<>();

    public ListDialogAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setMultiSelect(boolean multiSelect) {
        // Each row's listener reads this at tap time, so a change takes effect on the next tap.
        this.multiSelect = multiSelect;
    }

    public void setSelectedItems(List<Integer> selectedItems) {
        // Copies the given list, so later changes to the caller's list do not move the marks.
        this.selectedItems = new ArrayList<>(selectedItems);
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedItems() {
        // Returns the adapter's own list, which later taps keep changing in place.
        return selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.btbase_list_dialog_adapter_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item)).setText(items.get(position));
        ((ImageView) convertView.findViewById(R.id.iv_selected)).setImageResource(selectedItems.contains(position)
                ? R.mipmap.btbase_item_selected : R.mipmap.btbase_item_unselected);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiSelect) {
                    selectedItems.clear();
                    selectedItems.add(position);
                } else if (selectedItems.contains(position)) {
                    // Integer.valueOf makes this remove the matching value rather than an index:
                    // with [2, 5] selected, tapping row 5 must drop the value 5, while remove(5)
                    // with an int would remove index 5.
                    selectedItems.remove(Integer.valueOf(position));
                } else {
                    selectedItems.add(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
