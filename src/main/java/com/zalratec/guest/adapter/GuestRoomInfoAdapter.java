/*
 * Lists a host's rooms in a BaseAdapter, reading the host entity's room list on every call instead
 * of keeping a copy. Each row shows a numbered room label and the room's type name. Depending on
 * the logged-in user's type, it also shows the room's price.
 */
package com.zalratec.guest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.guest.R;

public class GuestRoomInfoAdapter extends BaseAdapter {
    private BTBaseActivity context;
    private HomeStayHostEntity hostEntity;
    private String[] roomTypes;

    public GuestRoomInfoAdapter(BTBaseActivity context, HomeStayHostEntity homeStayHostEntity) {
        this.context = context;
        hostEntity = homeStayHostEntity;
        // Loaded once. A room's integer type is used directly as an index into this array, so the
        // type must lie within the array's bounds.
        roomTypes = context.resources.getStringArray(R.array.room_type);
    }

    @Override
    public int getCount() {
        return hostEntity.getRooms() == null ? 0 : hostEntity.getRooms().size();
    }

    @Override
    public Object getItem(int position) {
        return hostEntity.getRooms().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the room's own id rather than its position as the row id.
        return hostEntity.getRooms().get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.btmain_activity_guest_house_room_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rooms are numbered from 1 by position, so the first row reads the room-name label, a
        // space and 1.
        holder.tvName.setText(context.resources.getString(R.string.host_list_room_name) + " " + (position + 1));
        holder.tvType.setText(roomTypes[hostEntity.getRooms().get(position).getType()]);
        //类型为2的用户不显示房价
        if (BTBaseActivity.userInfo.getType() == 2) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            // For a price of 300 the argument is "￥300 CNY", which is then placed into the budget
            // format string.
            holder.tvPrice.setText(String.format(context.resources.getString(R.string.guest_list_budget_value), "￥" + hostEntity.getRooms().get(position).getPrice()+" CNY"));
        }
       return convertView;
    }

    private class ViewHolder {
        public TextView tvName;
        public TextView tvType;
        public TextView tvPrice;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_room_name);
            tvType = (TextView) view.findViewById(R.id.tv_room_type);
            tvPrice = (TextView) view.findViewById(R.id.tv_room_price);
        }
    }
}
