/*
 * Feeds OrderListItemEntity rows of the homestay order form into a list view and recycles row
 * views through a ViewHolder kept in each view's tag. The activity serves both as the inflater's
 * context and as the source of colour resources. setItems swaps in a new list reference and
 * redraws. Because the list is held by reference and not copied, later changes the caller makes to
 * it appear only after the next notifyDataSetChanged.
 */
package com.zalratec.guest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.zalratec.guest.ui.guestservice.HomeStayOrderInfoActivity;

import java.util.ArrayList;

/**
 * Rows of the homestay order form: icon, name, optional note and current value. A row in error
 * shows its name in the error colour; a row not to be shown collapses.
 */
public class OrderInfoListAdapter extends BaseAdapter {
    private HomeStayOrderInfoActivity activity;
    private ArrayList<OrderListItemEntity> items;

    public OrderInfoListAdapter(HomeStayOrderInfoActivity activity, ArrayList<OrderListItemEntity> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(ArrayList<OrderListItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty. The list view asks getItem and getView only for positions
        // below this count, so they can index without null checks.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view is inflated and given a holder; a recycled view brings its holder back
        // through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.btmain_activity_orer_info_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListItemEntity item = items.get(position);
        // The row's content is hidden rather than the row itself, so the list gives it no height.
        holder.content.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        holder.ivIcon.setImageResource(item.getIcon_id());
        holder.tvName.setText(item.getName());
        // The colour is set on every bind, in both branches, so a row reused after an error row
        // does not keep the error colour.
        holder.tvName.setTextColor(activity.getResources().getColor(item.isErrorStatus() ? R.color.color_error : R.color.btbase_color_text_black));
        // A note of 0 means no note. Any other value goes to setText(int) and is therefore treated
        // as a string resource id.
        if (item.getNote() == 0) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(item.getNote());
        }
        holder.tvValue.setText(item.getValue());
        return convertView;
    }

    private static class ViewHolder {
        View content;
        ImageView ivIcon;
        TextView tvName, tvNote, tvValue;

        ViewHolder(View view) {
            content = view.findViewById(R.id.rl_item);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNote = (TextView) view.findViewById(R.id.tv_note);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
        }
    }
}
